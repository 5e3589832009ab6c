/*
 * Runnable that gives every child of the group a minimum height equal to the tallest child's
 * measured height, so it only has an effect after a layout pass has measured the children.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.view.View;
import android.view.ViewGroup;

class ChildHeightEqualizer implements Runnable {

    final CNSegmentedControl control;
    final ViewGroup group;

    ChildHeightEqualizer(CNSegmentedControl control, ViewGroup group) {
        this.control = control;
        this.group = group;
    }

    @Override
    public void run() {
        final int childCount = this.group.getChildCount();
        int maxHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = this.group.getChildAt(i);
            if (maxHeight < child.getMeasuredHeight()) {
                maxHeight = child.getMeasuredHeight();
            }
        }
        // Second pass: with measured heights 40, 56 and 48, all three children get a minimum of
        // 56; an empty group leaves the maximum at 0 and changes nothing.
        for (int i = 0; i < childCount; i++) {
            View child = this.group.getChildAt(i);
            child.setMinimumHeight(maxHeight);
        }
    }
}

/*
 * ViewPager whose pages cannot be changed by dragging, while touch events other than moves still
 * go through ViewPager handling.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.ViewPager;

@Deprecated
public class MobileBankingNoSwipePager extends ViewPager {
    public MobileBankingNoSwipePager(Context context) {
        super(context);
    }

    public MobileBankingNoSwipePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never allow swiping to switch between pages
        if (MotionEventCompat.getActionMasked(ev) != MotionEvent.ACTION_MOVE) {
            // For events other than moves, if ViewPager would intercept, the event is passed to
            // its onTouchEvent. Returning false anyway leaves the event with the child views.
            if (super.onInterceptTouchEvent(ev)) {
                super.onTouchEvent(ev);
            }
        }
        return false;
    }

    /**
     * Move events return false without reaching ViewPager, so no drag starts. Other events get
     * ViewPager's own result.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Never allow swiping to switch between pages
        return (MotionEventCompat.getActionMasked(ev) != MotionEvent.ACTION_MOVE) && super.onTouchEvent(ev);
    }
}

/*
 * Click listener for one segment that refreshes the control's selection, applies the selected
 * style to this segment's layout, and then passes the fixed index it was built with to the
 * control's callback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.view.View;
import android.widget.LinearLayout;

class SegmentedControlItemClickListener implements View.OnClickListener {

    final CNSegmentedControl control;
    final LinearLayout layout;
    final int clickIndex;

    SegmentedControlItemClickListener(CNSegmentedControl control, LinearLayout layout, int index) {
        this.control = control;
        this.layout = layout;
        this.clickIndex = index;
    }

    @Override
    public void onClick(View view) {
        this.control.refreshSelection();
        this.control.applySelectedStyle(layout);
        this.control.callback.onSegmentSelected(this.clickIndex);
    }
}

/*
 * Runnable posted by CNButtonLegacyToo.setWidth that writes the requested width into the button
 * view's layout params once the view's message queue runs.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons;

import android.content.Context;
import android.view.ViewGroup;

import com.dalvano.MobileBanking.Utilities.DialogHelper;

class WidthUpdater implements Runnable {
    final CNButtonLegacyToo target;
    final int width;
    final Context context;

    WidthUpdater(CNButtonLegacyToo target, int width, Context context) {
        this.target = target;
        this.width = width;
        this.context = context;
    }

    @Override
    public void run() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)target.view.getLayoutParams();
        // -1 fills the parent; any other width is capped at the maximum.
        if (width != -1) {
            // The dp value is capped before conversion: 400dp becomes 288dp, which at a density of
            // 3 is 864px.
            int widthPx = DialogHelper.dpToPixels(context,
                    this.width < CNButtonLegacyToo.maxWidthDp ? this.width : CNButtonLegacyToo.maxWidthDp);
            lp.width = widthPx;
        } else {
            lp.width = -1;
        }
        // Changing the params fields alone does not remeasure the view, so a layout pass is
        // requested.
        target.view.requestLayout();
    }
}

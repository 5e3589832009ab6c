/*
 * Runnable that sizes the check overlay to the preview's current width and height and places it as
 * the container's only child.
 */
package com.dalvano.MobileBanking;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dalvano.MobileBanking.Widgets.MobileDepositCheckOverlayView;

class OverlayLayoutRunnable implements Runnable {

    final RelativeLayout.LayoutParams params;
    final FrameLayout preview;
    final MobileDepositCheckOverlayView overlay;
    final FrameLayout container;
    final ActivityMobileDepositCamera activity;

    OverlayLayoutRunnable(ActivityMobileDepositCamera activity,
                                 RelativeLayout.LayoutParams params,
                                 FrameLayout preview,
                                 MobileDepositCheckOverlayView overlay,
                                 FrameLayout container) {
        this.activity = activity;
        this.params = params;
        this.preview = preview;
        this.overlay = overlay;
        this.container = container;
    }
    @Override
    public void run() {
        // Update the layout of the overlay based on the preview size
        params.width = preview.getWidth();
        params.height = preview.getHeight();
        // The sizes are read when run() executes and are 0 before the preview has been laid out.
        // For example, a 1080 by 1440 preview gives overlay params of 1080 by 1440.
        overlay.setLayoutParams(params);
        // Clearing first keeps a single overlay when this runs more than once. It also avoids
        // adding a view that already has this container as its parent, which addView rejects.
        container.removeAllViews();
        container.addView(overlay);
    }
}

/*
 * Subtitle button callback for the scheduled transfers row. On tap, it has the activity navigate
 * to a new ScheduleTransferFragment, passing true to navigateToFragment.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons.CNSubtitleButton;
import com.dalvano.MobileBanking.ScheduleTransferFragment;

class ScheduledTransfersBannerListener implements CNSubtitleButton.Callback {
    final ScheduledTransfersRowViewHolder holder;
    final ActivityMobileBanking activity;

    ScheduledTransfersBannerListener(ScheduledTransfersRowViewHolder holder, ActivityMobileBanking activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onTap() {
        activity.navigateToFragment(ScheduleTransferFragment.newInstance(), true);
    }
}

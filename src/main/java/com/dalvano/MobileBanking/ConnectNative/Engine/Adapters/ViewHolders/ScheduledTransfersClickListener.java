/*
 * On click, has the activity navigate to a new ScheduledTransfersFragment, passing true to
 * navigateToFragment. A fresh fragment instance is created on every click.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ScheduledTransfersFragment;

class ScheduledTransfersClickListener implements View.OnClickListener {
    final ScheduledTransfersRowViewHolder holder;
    final ActivityMobileBanking activity;

    ScheduledTransfersClickListener(ScheduledTransfersRowViewHolder holder, ActivityMobileBanking activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigateToFragment(ScheduledTransfersFragment.newInstance(), true);
    }
}

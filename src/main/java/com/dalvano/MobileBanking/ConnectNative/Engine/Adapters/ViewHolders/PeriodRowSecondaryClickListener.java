/*
 * Click listener that reports any click on its view as callback.onRowClicked, using the callback
 * captured at construction and doing nothing when that callback is null.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

class PeriodRowSecondaryClickListener implements View.OnClickListener {

    // Class Globals
    final ScheduleTransferPeriodDescriptionRowViewHolder holder;
    final ScheduleTransferPeriodDescriptionRowViewHolder.Callback callback;

    PeriodRowSecondaryClickListener(ScheduleTransferPeriodDescriptionRowViewHolder holder, ScheduleTransferPeriodDescriptionRowViewHolder.Callback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {

        if (callback != null)
            callback.onRowClicked();
    }
}

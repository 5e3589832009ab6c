/*
 * Forwards a click on a scheduled transfer row to the Callback's onRowClicked. The callback is
 * called without a null check, so it must be non-null.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

class ScheduledTransferRowClickListener implements View.OnClickListener {

    final ScheduledTransferRowViewHolder holder;
    final ScheduledTransferRowViewHolder.Callback callback;

    ScheduledTransferRowClickListener(final ScheduledTransferRowViewHolder holder,
                                      final ScheduledTransferRowViewHolder.Callback callback) {

        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onRowClicked();
    }
}

package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.LabelImageRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransferException;

/*
        CNComponentLegacy.Callback implementation for a scheduled transfer exception row in the history list.
*/

class HistoryExceptionCallback implements CNComponentLegacy.Callback {

    final ScheduledTransferHistoryAdapter adapter;
    final CNScheduledTransferException exception;
    final LabelImageRowViewHolder holder;


    /**
     * Each instance serves one exception and one holder. The adapter's callback is read at tap
     * time, so setting it after binding still takes effect.
     */
    HistoryExceptionCallback(ScheduledTransferHistoryAdapter adapter, CNScheduledTransferException exception, LabelImageRowViewHolder holder) {

        this.adapter = adapter;
        this.exception = exception;
        this.holder = holder;
    }



    /**
     * Only the accessory tap reaches the adapter callback. Content taps are ignored below.
     */
    @Override
    public void onAccessoryClicked() {

        // Forward to the adapter's callback, if one is set
        if (adapter.callback != null) {

            adapter.callback.onExceptionSelected(exception, holder.getAdapterPosition());
        }
    }



    @Override
    public void onContentClicked() {

        // No action for this row
    }
}

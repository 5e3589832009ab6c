package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.LabelImageRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransferException;

/*
        CNComponentLegacy.Callback implementation for an upcoming scheduled transfer row.
*/

class UpcomingRowCallback implements CNComponentLegacy.Callback {

    final ScheduledTransfersUpcomingAdapter adapter;
    final CNScheduledTransferException exception;
    final LabelImageRowViewHolder holder;


    /**
     * Takes a LabelImageRowViewHolder, not a LegacyComponentViewHolder. The adapter's callback is
     * read at tap time, not captured here.
     */
    UpcomingRowCallback(ScheduledTransfersUpcomingAdapter adapter, CNScheduledTransferException exception, LabelImageRowViewHolder holder) {

        this.adapter = adapter;
        this.exception = exception;
        this.holder = holder;
    }



    /**
     * Both tap handlers send the same exception and holder result, so either part of the row
     * selects it.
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

        // Forward to the adapter's callback, if one is set
        if (adapter.callback != null) {

            adapter.callback.onExceptionSelected(exception, holder.getAdapterPosition());
        }
    }
}

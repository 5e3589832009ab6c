/*
 * Ties one scheduled transfer exception, and the view holder showing it, to the owning
 * ScheduledTransfersUpcomingAdapter. A tap on either the accessory or the row content reports the
 * exception and the row's current position to the adapter's listener. Both click paths send the
 * same event, and the listener is looked up on each click.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.LegacyComponentViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransferException;

/*
        CNComponentLegacy.Callback implementation for a scheduled transfer exception row.
*/

class UpcomingExceptionCallback implements CNComponentLegacy.Callback {

    final ScheduledTransfersUpcomingAdapter adapter;
    final CNScheduledTransferException exception;
    final LegacyComponentViewHolder holder;


    UpcomingExceptionCallback(ScheduledTransfersUpcomingAdapter adapter, CNScheduledTransferException exception, LegacyComponentViewHolder holder) {

        this.adapter = adapter;
        this.exception = exception;
        this.holder = holder;
    }



    @Override
    public void onAccessoryClicked() {

        // Forward to the adapter's callback, if one is set
        if (adapter.callback != null) {

            // getAdapterPosition is read at click time, so it reflects moves since binding;
            // RecyclerView returns NO_POSITION (-1) while the holder is removed or awaiting
            // layout.
            adapter.callback.onExceptionSelected(exception, holder.getAdapterPosition());
        }
    }



    @Override
    public void onContentClicked() {

        // Forward to the adapter's callback, if one is set
        if (adapter.callback != null) {

            // Same event as the accessory tap, so listeners cannot tell the two taps apart.
            adapter.callback.onExceptionSelected(exception, holder.getAdapterPosition());
        }
    }
}

/*
 * Ties one scheduled transfer to its row, so that a tap on the row reports that transfer to the
 * listener of the owning ScheduledTransfersAdapter. The adapter's callback field is read at click
 * time, so a listener set or cleared after construction still applies.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduledTransferRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;

/*
        ScheduledTransferRowViewHolder.Callback implementation for a scheduled transfer row.
*/

class ScheduledTransferRowCallback implements ScheduledTransferRowViewHolder.Callback {

    final ScheduledTransfersAdapter adapter;
    final CNScheduledTransfer transfer;


    ScheduledTransferRowCallback(ScheduledTransfersAdapter adapter, CNScheduledTransfer transfer) {

        this.adapter = adapter;
        this.transfer = transfer;
    }



    @Override
    public void onRowClicked() {

        // Forward to the adapter's callback, if one is set
        if (adapter.callback != null) {

            // The transfer captured at construction is sent, not one looked up from the row's
            // position.
            adapter.callback.onTransferSelected(transfer);
        }
    }
}

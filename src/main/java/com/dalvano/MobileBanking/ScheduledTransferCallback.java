/*
 * Connects the scheduled transfers list adapter to its fragment, turning each selected transfer
 * into a newly built details screen.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ScheduledTransfersAdapter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;

/**
 * Opens the details of the scheduled transfer tapped in the list.
 */
class ScheduledTransferCallback implements ScheduledTransfersAdapter.Callback {
    final ScheduledTransfersFragment fragment;

    ScheduledTransferCallback(ScheduledTransfersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransferSelected(CNScheduledTransfer transfer) {
        // A fresh details fragment is built for each tap from the tapped transfer and shown with
        // the true flag.
        fragment.showFragment(ScheduledTransferDetailsFragment.newInstance(transfer), true);
    }
}

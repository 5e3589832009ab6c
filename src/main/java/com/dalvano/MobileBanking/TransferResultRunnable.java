/*
 * Acts on a transfer result. On success it refreshes the transfer screen, clears the pending
 * transfer and cached accounts, shows a new TransferFragment with a success toast and offers the
 * rate-and-review prompt; otherwise it reports failure through the callback with no message.
 */
package com.dalvano.MobileBanking;

import android.widget.Toast;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.prompts.RateAndReviewPrompt;

class TransferResultRunnable implements Runnable {
    final TransferFragment.TransferCallback transferOwner;
    final Boolean success;


    TransferResultRunnable(TransferFragment.TransferCallback transferOwner, Boolean success) {
        this.transferOwner = transferOwner;
        this.success = success;
    }

    @Override
    public void run() {
        // success is unboxed here, so it must not be null.
        if (this.success) {
            this.transferOwner.transferFragment.refresh();
            SessionState.pendingTransfer = null;
            // The balances moved: the accounts cached before the transfer are dropped.
            SessionState.memberAccounts = null;
            this.transferOwner.transferFragment.showFragment(TransferFragment.newInstance(), false);
            Toast.makeText(this.transferOwner.transferFragment.context, StringResource.Transfer_TransferSuccess.getResourceValue(), Toast.LENGTH_LONG).show();


            RateAndReviewPrompt.show2(
                    this.transferOwner.transferFragment.activity,
                    this.transferOwner.transferFragment.feature.getFeatureTag()) ;
        } else
            this.transferOwner.onFailure((String)null);
    }
}

/*
 * Finishes a transfer submission with the server's JSON reply. A non-null reply clears the cached
 * accounts, then saves the transfer or shows a receipt depending on the fragment's saveEnabled
 * flag. Last, it shows the rate-and-review prompt for the fragment's feature tag.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.prompts.RateAndReviewPrompt;

import org.json.JSONObject;

class ReplyRunnable implements Runnable {
    final JSONObject response;
    final CNFragmentTransfers.SubmitTransferCallback callback;

    ReplyRunnable(CNFragmentTransfers.SubmitTransferCallback submitTransferCallback, JSONObject jSONObject) {
        this.callback = submitTransferCallback;
        this.response = jSONObject;
    }

    @Override
    public void run() {
        if (this.response != null) {
            // The balances moved: the accounts cached before the transfer are dropped.
            SessionState.memberAccounts = null;
            CNFragmentTransfers cNFragmentTransfers = this.callback.outer;
            if (cNFragmentTransfers.saveEnabled) {
                cNFragmentTransfers.saveTransfer(this.response);
            } else {
                cNFragmentTransfers.showReceipt(this.response);
            }
            CNFragmentTransfers cNFragmentTransfers2 = this.callback.outer;
            RateAndReviewPrompt.show2(cNFragmentTransfers2.activity, cNFragmentTransfers2.feature.getFeatureTag());
            return;
        }
        // A null reply goes to the failure handler with no message and leaves the cached accounts
        // in place.
        this.callback.onFailure((String) null);
    }
}

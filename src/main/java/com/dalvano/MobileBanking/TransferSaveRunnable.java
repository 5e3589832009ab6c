/*
 * Completes a transfer save. A non-null result marks the callback's saved transfer with wasSaved
 * true and shows its receipt. A null result calls the callback's onFailure with no reason.
 */
package com.dalvano.MobileBanking;

import org.json.JSONException;
import org.json.JSONObject;

import com.dalvano.MobileBanking.Utilities.AppLogger;

class TransferSaveRunnable implements Runnable {
    TransferSaveRunnable(CNFragmentTransfers.SaveTransferCallback saveTransferCallback, JSONObject getResult) {
        callback = saveTransferCallback;
        result = getResult;
    }

    final CNFragmentTransfers.SaveTransferCallback callback;
    final JSONObject result;

    @Override
    public void run() {
        if (result != null) {
            // A JSONException from put is only logged, and the receipt is still shown.
            try {
                this.callback.savedTransfer.put("wasSaved", true);
            } catch (JSONException e) {
                AppLogger.logErrorWithTag(CNFragmentTransfers.TAG, e.getMessage());
            }

            this.callback.transfers.showReceipt(this.callback.savedTransfer);
        } else
            this.callback.onFailure((String) null);
    }
}

/*
 * Runnable that the scheduled transfers load callback posts with its response. It writes the
 * transferOccurrences array onto the dashboard fragment, then schedules a RefreshTask 200 ms
 * later.
 */
package com.dalvano.MobileBanking;

import android.os.Handler;

import org.json.JSONObject;

class TransferOccurrencesRunnable implements Runnable {
    final TransfersDashboardFragment.LoadScheduledTransfersCallback callback;
    final JSONObject json;

    TransferOccurrencesRunnable(TransfersDashboardFragment.LoadScheduledTransfersCallback callback, JSONObject json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // Store the transfer occurrences and refresh shortly after; a missing response counts as a failure.
        if (json != null) {
            // optJSONArray returns null when the key is missing or is not an array, so
            // scheduledTransfers can become null even on this success path.
            callback.owner.scheduledTransfers = json.optJSONArray("transferOccurrences");

            new Handler().postDelayed(new RefreshTask(this), 200L);
        }
        else {
            callback.onFailure(null);
        }
    }
}

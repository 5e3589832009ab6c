package com.dalvano.MobileBanking;

import org.json.JSONObject;

/**
 * Hands the scheduled transfers response to the list screen; a null response is a failure.
 */
class ScheduledResultRunnable implements Runnable {
    final ScheduledTransfersFragment.TransfersLoadCallback callback;
    final JSONObject json;

    ScheduledResultRunnable(ScheduledTransfersFragment.TransfersLoadCallback callback, JSONObject json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        if (json == null) {
            callback.onFailure(null);
            return;
        }
        callback.fragment.parseTransfers(json);
        callback.fragment.applyBackground();
    }
}

package com.dalvano.MobileBanking;

import android.os.Handler;

import org.json.JSONObject;

/**
 * Processes a successful retrieval of saved transfers
 *
 * @private
 */
class SavedTransfersRunnable implements Runnable {

    final TransfersDashboardFragment.LoadSavedTransfersCallback owner;

    /**
     * JSON Object from the response
     */
    final JSONObject json;

    /**
     * Constructs an instance of the saved transfer runnable
     *
     * @private
     */
    SavedTransfersRunnable(final TransfersDashboardFragment.LoadSavedTransfersCallback owner, final JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    /**
     * Stores the retrieved information and then refreshes the UI
     *
     * @private
     */
    @Override
    public void run() {
        // A null response counts as a failure and is forwarded with no error. A response without
        // savedTransfers stores null in the fragment.
        if (json != null) {
            // Store the saved transfers
            owner.fragment.savedTransfers = json.optJSONArray("savedTransfers");

            // The UI refresh is deferred 200 ms through SavedTransfersRefreshRunnable.
            new Handler().postDelayed(new SavedTransfersRefreshRunnable(this), 200);
        } else {
            owner.onFailure(null);
        }
    }
}

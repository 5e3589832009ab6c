/*
 * Routes saved-transfer button events to the owning dashboard. A tap opens the dialog to perform
 * that transfer, and a long press opens the dialog to delete it. Both pass along the transfer's
 * JSON as received.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNButtonSavedTransfer;

import org.json.JSONObject;

class SavedTransferCallbackAdapter implements CNButtonSavedTransfer.Callback {
    final TransfersDashboardFragment owner;

    SavedTransferCallbackAdapter(TransfersDashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSavedTransferClicked(JSONObject savedTransfer) {
        owner.showPerformSavedTransferDialog(savedTransfer);
    }

    @Override
    public void onSavedTransferLongClicked(final JSONObject savedTransfer) {
        owner.showDeleteSavedTransferDialog(savedTransfer);
    }
}

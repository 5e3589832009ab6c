package com.dalvano.MobileBanking;

import org.json.JSONObject;

/**
 * The callback for the custom action sheet.  Mainly, it will execute the "delete" function on the
 * parent fragment.
 */
class ActionSheetCallback implements CNDialogFragmentActionSheet.Callback {
    final TransfersDashboardFragment owner;
    final JSONObject payload;

    ActionSheetCallback(TransfersDashboardFragment owner, JSONObject payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onOptionSelected(int itemId) {
        // Only option 0 acts, deleting the saved transfer in `payload`. Every other id is ignored.
        switch (itemId) {
            case 0:
                owner.deleteSavedTransfer(payload);
                break;
        }
    }
}

/*
 * Action-sheet callback for the transfers dashboard that holds one transfer as JSON; choosing
 * option 0 submits it, and any other option does nothing.
 */
package com.dalvano.MobileBanking;

import org.json.JSONObject;

class JsonActionCallback implements CNDialogFragmentActionSheet.Callback {

    final JSONObject transfer;
    final TransfersDashboardFragment fragment;

    JsonActionCallback(TransfersDashboardFragment transfersdashboardfragment, JSONObject jsonobject) {
        fragment = transfersdashboardfragment;
        transfer = jsonobject;
    }

    @Override
    public void onOptionSelected(int i) {
        if (i == 0) {
            fragment.submitTransfer(transfer);
        }
    }
}

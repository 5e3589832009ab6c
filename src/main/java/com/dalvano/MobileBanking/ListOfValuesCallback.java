package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ListOfValuesAdapter;

import org.json.JSONObject;

/**
 * This callback receives events from the CN list of values adapter.
 *
 * @private
 */
class ListOfValuesCallback implements ListOfValuesAdapter.Callback {

    final CNDialogFragmentListOfValues owner;

    /**
     * Constructs an instance of the callback with the owning fragment
     *
     * @private
     */
    ListOfValuesCallback(final CNDialogFragmentListOfValues owner) {
        this.owner = owner;
    }

    /**
     * Notifies the fragment on which value was selected and closes the dialog
     *
     * @private
     */
    @Override
    public void onValueSelected(final JSONObject selectedJson) {
        // The caller's callback is optional; the dialog is dismissed whether or not one is set.
        if (owner.callback != null) {
            owner.callback.onSelect(selectedJson);
        }

        // Dismissal comes after the callback, so the callback runs while the dialog is still
        // showing.
        owner.getDialog().dismiss();
    }
}

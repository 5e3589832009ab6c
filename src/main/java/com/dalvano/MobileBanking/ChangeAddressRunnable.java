package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.ChangeAddressResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

/**
 * Callback for the add/update address service callback
 *
 * @private
 *
 */
class ChangeAddressRunnable implements Runnable {

    /**
     * AddressSavedDialogListener reaches the fragment through owner.owner, so this handler must be
     * the one whose fragment shows the dialog.
     */
    final FragmentChangeAddress.AddressDialogHandler owner;

    /**
     * Holds the response from the add or update call
     */
    final ChangeAddressResponse response;

    /**
     * Constructs an instance of the change address runnable
     *
     * @private
     *
     * @param owner
     *      Owning instance
     *
     * @param response
     *      Post response
     */
    ChangeAddressRunnable(final FragmentChangeAddress.AddressDialogHandler owner, final ChangeAddressResponse response) {
        // A null response is treated as failure in run. A null address id on the fragment's
        // address selects the added message rather than the changed one.
        this.owner = owner;
        this.response = response;
    }

    /**
     * Runs the runnable on success
     *
     * @private
     */
    @Override
    public void run() {
        // If we got a response process it
        if (response != null) {


            // Get the proper message based on whether the address id is available
            final String message = owner.fragment.address.getAddressId() == null ? StringResource.ChangeAddress_AddressAddedSuccessfully.getResourceValue() : StringResource.ChangeAddress_AddressChangedSuccessfully.getResourceValue();

            // Refresh the fragment
            owner.fragment.refresh();

            // Show the confirmation dialog, pass address saved as the dialog listener
            DialogHelper.showConfirmationWithListener(owner.fragment.context, message, new AddressSavedDialogListener(this));

        }
        else {
            // If no response forward to the failure handler
            owner.onFailure(null);
        }
    }
}

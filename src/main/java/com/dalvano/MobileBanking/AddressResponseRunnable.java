/*
 * Applies an address lookup result to the fragment reached through the callback owner: it stores
 * the address and the change permission, then redraws the form.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.GetAddressResponse;

class AddressResponseRunnable implements Runnable
{
    final FragmentChangeAddress.ChangeAddressDialogCallback owner;
    final GetAddressResponse response;

    AddressResponseRunnable(FragmentChangeAddress.ChangeAddressDialogCallback owner, GetAddressResponse response)
    {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run()
    {
        // A null response is treated as a failure and passed to the owner's onFailure with no
        // message.
        if (response != null)
        {
            owner.fragment.dismissProgress();

            owner.fragment.address = response.getAddress();
            owner.fragment.canChangeAddress = response.canChangeAddress();

            // Ensure that the updated information is displayed.
            owner.fragment.populateForm();
        }
        else owner.onFailure(null);
    }
}

package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.GetAddressesResponse;

/**
 * Shows the loaded addresses once the minimum notice time has passed. A missing response goes to
 * the callback's failure path with no message.
 */
class AddressesUpdateTask implements Runnable {
    final ChangeAddressesFragment.AddressesCallback callback;
    final GetAddressesResponse response;

    AddressesUpdateTask(ChangeAddressesFragment.AddressesCallback callback, GetAddressesResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (response == null) {
            callback.onFailure(null);
            return;
        }
        callback.fragment.dismissProgress();
        callback.fragment.canChangeAddress = response.canChangeAddress();
        callback.fragment.displayAddresses(response.getAddresses());
    }
}

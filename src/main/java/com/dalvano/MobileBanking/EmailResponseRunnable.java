/*
 * Applies a loaded email response to the change-email fragment. It hides progress, copies the
 * editable flag, device id and email onto the fragment, then builds the form.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.GetEmailResponse;

class EmailResponseRunnable implements Runnable {
    final FragmentChangeEmail.EmailLoadCallback owner;
    final GetEmailResponse response;

    EmailResponseRunnable(FragmentChangeEmail.EmailLoadCallback callback, GetEmailResponse response) {
        owner = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // A null response goes to the callback's onFailure with a null message.
        if (response != null) {
            owner.fragment.dismissProgress();
            owner.fragment.editable = response.canChangeEmail();
            owner.fragment.userDeviceId = response.getUserDeviceId();
            owner.fragment.email = response.getEmail();
            owner.fragment.populateForm();
        } else owner.onFailure((String) null);
    }
}

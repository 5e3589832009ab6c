package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.GetEmailResponse;

/**
 * Applies a loaded email response to the change-email screen, or reports failure when no response
 * came back.
 */
class EmailResponseRunnable implements Runnable {
    final FragmentChangeEmail.EmailLoadCallback owner;
    final GetEmailResponse response;

    EmailResponseRunnable(FragmentChangeEmail.EmailLoadCallback callback, GetEmailResponse response) {
        owner = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (response != null) {
            // All fields are set before populateForm so the form reads the new values.
            owner.this$0.dismissProgress();
            owner.this$0.editable = response.canChangeEmail();
            owner.this$0.userDeviceId = response.getUserDeviceId();
            owner.this$0.email = response.getEmail();
            owner.this$0.populateForm();
        } else owner.onFailure((String) null);
    }
}

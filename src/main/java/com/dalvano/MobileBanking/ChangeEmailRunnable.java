/*
 * Finishes a change-email request when run. A non-null response dismisses the fragment's progress
 * and shows a success confirmation handled by NextStepClickListener; a null response goes to the
 * callback's onFailure with no message.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.ChangeEmailResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class ChangeEmailRunnable implements Runnable {

    final FragmentChangeEmail.ChangeEmailCallback owner;
    final ChangeEmailResponse response;

    ChangeEmailRunnable(FragmentChangeEmail.ChangeEmailCallback callback, ChangeEmailResponse response) {
        this.owner = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (this.response != null) {
            this.owner.fragment.dismissProgress();
            DialogHelper.showConfirmationWithListener(this.owner.fragment.activity, StringResource.ChangeEmail_SuccessfullyChangedEmail.getResourceValue(), new NextStepClickListener(this));
        } else {
            // Passing null leaves the error text up to onFailure.
            this.owner.onFailure(null);
        }
    }
}

/*
 * Dialog button handler for the change-email result. Only when the fragment's destination is
 * NextLoginSteps does it mark the authentication action as not passed and navigate back; for any
 * other destination the click does nothing.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class ChangeEmailNextStepsListener implements DialogInterface.OnClickListener {
    final FragmentChangeEmail.ChangeEmailCallback changeEmailCallback;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (changeEmailCallback.fragment.destination == FragmentChangeEmail.Destination.NextLoginSteps) {
            changeEmailCallback.fragment.authenticationAction.setDidPass(false);
            changeEmailCallback.fragment.navigateBack(false);
        }
    }

    ChangeEmailNextStepsListener(FragmentChangeEmail.ChangeEmailCallback changeemailcallback) {
        super();
        changeEmailCallback = changeemailcallback;
    }
}

/*
 * Dialog click handler that shows the activity's progress indicator and then starts Quick Access
 * unenrollment. It passes itself to PinSetupEnrollmentCallback, so the callback can reach the
 * fragment and the action held here.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;
import com.dalvano.MobileBanking.Services.Models.AuthenticationAction;

/**
 * Confirms the ChangePin login step: unenrolls Quick Access, then PinSetupEnrollmentCallback opens the new PIN setup.
 */
class UnenrollClickListener implements DialogInterface.OnClickListener {

    final NextLoginStepsFragment fragment;
    /**
     * Kept for the callback; onClick itself never reads it.
     */
    final AuthenticationAction action;

    UnenrollClickListener(NextLoginStepsFragment fragment, AuthenticationAction action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Called first, so the progress indicator is up before QuickAccess.unenroll is called.
        fragment.activity.showProgress();
        QuickAccess.unenroll(fragment.activity, new PinSetupEnrollmentCallback(this));
    }
}

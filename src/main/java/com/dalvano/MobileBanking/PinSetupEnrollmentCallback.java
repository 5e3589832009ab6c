/*
 * Reacts to a Quick Access enrollment attempt for the UnenrollClickListener held here. On error,
 * it shows the given message, or a localized unknown-error text when the message is null, and then
 * hides the fragment's progress indicator. On success, it navigates to the PIN setup screen with
 * the holder's action and the NextLoginSteps destination.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class PinSetupEnrollmentCallback implements QuickAccess.EnrollmentCallback {

    final UnenrollClickListener holder;

    PinSetupEnrollmentCallback(UnenrollClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onError(String message) {
        if (message == null) {
            message = StringResource.CommonError_UnknownError.getResourceValue();
        }

        DialogHelper.showMessage(message, this.holder.fragment.activity);
        holder.fragment.dismissProgress();
    }

    @Override
    public void onSuccess() {
        CNFragmentQuickAccessPinSetup pinSetup = CNFragmentQuickAccessPinSetup.newInstance(
                this.holder.action,
                CNFragmentQuickAccessPinSetup.Destination.NextLoginSteps
        );
        // This path does not call dismissProgress itself.
        this.holder.fragment.navigateTo(pinSetup, true);
    }
}

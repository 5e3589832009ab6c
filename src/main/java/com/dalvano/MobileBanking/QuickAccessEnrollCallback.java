package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

/**
 * The end of an enroll or unenroll from the quick access settings screen: the cards are drawn
 * again for the new state, after an error message if it failed.
 */
class QuickAccessEnrollCallback implements QuickAccess.EnrollmentCallback {
    final ResponsiveScreenFragment owner;

    QuickAccessEnrollCallback(ResponsiveScreenFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.refresh();
    }

    @Override
    public void onError(String errorMessage) {
        DialogHelper.showMessage(errorMessage != null ? errorMessage
                : StringResource.QuickAccess_Enrollment_Error_EnrollmentFailed.getResourceValue(), owner.activity);
        owner.refresh();
    }
}

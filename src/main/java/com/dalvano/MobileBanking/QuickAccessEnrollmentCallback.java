/*
 * Receives quick access enrollment results for the PIN setup fragment: success finishes
 * enrollment, while an error shows a message, resets PIN entry and hides progress.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class QuickAccessEnrollmentCallback implements QuickAccess.EnrollmentCallback
{
	final CNFragmentQuickAccessPinSetup setupFragment;
	
	QuickAccessEnrollmentCallback(CNFragmentQuickAccessPinSetup setupFragment)
	{
		this.setupFragment = setupFragment;
	}

	@Override
	public void onError(String errorMessage)
	{
		// A null message falls back to the generic enrollment-failed text; an empty string is
		// shown as is.
		if(errorMessage == null)
		{
			errorMessage = StringResource.QuickAccess_Enrollment_Error_EnrollmentFailed.getResourceValue();
		}
		DialogHelper.showMessage(errorMessage, setupFragment.context);
		setupFragment.resetPinEntry();
		setupFragment.activity.hideProgress();
	}

	@Override
	public void onSuccess()
	{
		setupFragment.finishEnrollment();
	}

}

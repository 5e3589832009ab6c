/*
 * Shows the fragment a navigator built in ActivityMobileBanking, using the clearBackStack choice
 * fixed at construction, or a generic error screen when none exists, and decides when the progress
 * indicator is hidden.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity;

import androidx.fragment.app.Fragment;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.BaseMobileBankingFragment;
import com.dalvano.MobileBanking.ErrorHandlerFragment;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.SessionState;

final class FragmentNavigationCallback implements FragmentNavigator.Callback
{
	final boolean clearBackStack;

	final ActivityMobileBanking banking;

	FragmentNavigationCallback(ActivityMobileBanking banking, boolean clearBackStack)
	{
		this.banking = banking;
		this.clearBackStack = clearBackStack;
	}

	@Override
	public void onFragmentReady(Fragment fragment)
	{
		if(fragment == null)
		{
			onNoFragment();
		}
		else if(SessionState.currentFragment != null && SessionState.currentFragment.getClass() == fragment.getClass())
		{
			// The screen already showing has the same class, so nothing is replaced and only the
			// progress indicator is dismissed.
			banking.hideProgress();
		}
		else
		{
			banking.navigateToFragment(fragment, this.clearBackStack);

			// Progress stays visible after navigating to a BaseMobileBankingFragment; for any
			// other fragment it is hidden here.
			if(!(fragment instanceof BaseMobileBankingFragment))
			{
				banking.hideProgress();
			}
		}
	}

	@Override
	public void onNoFragment()
	{
		ErrorHandlerFragment fragment = ErrorHandlerFragment.newInstance(null, StringResource.CommonError_UnknownError.getResourceValue());
		banking.navigateToFragment(fragment, clearBackStack);
		banking.hideProgress();
	}
}

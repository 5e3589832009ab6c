/*
 * Web view screen for household permissions. Its loadUrl ignores the URL it is given and loads the
 * permissions URL from the feature configuration instead.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.HouseHoldingPermissions;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class HouseholdPermissionsFragment extends MobileBankingWebViewFragment {

	public static HouseholdPermissionsFragment newInstance() {
		HouseholdPermissionsFragment f = new HouseholdPermissionsFragment();
		f.feature = new HouseHoldingPermissions();
		return f;
	}

	@Override
	public final void loadUrl(String ignored) {

		String permissionsUrl = HouseHoldingPermissions.getConfig().getPermissionsUrl();
		// A null or empty configured URL shows the unknown-error page, and the parent loadUrl is
		// never called.
		if (permissionsUrl == null || permissionsUrl.isEmpty()) {
			String unknownErrorString = StringResource.CommonError_UnknownError.getResourceValue();
			navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), unknownErrorString), false);
			return;
		}

		super.loadUrl(permissionsUrl);
	}

}

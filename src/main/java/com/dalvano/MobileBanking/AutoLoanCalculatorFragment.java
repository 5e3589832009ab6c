/*
 * Shows the auto loan calculator in a web view, always loading the URL from the feature
 * configuration and switching to an error screen when none is configured.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AutoLoanCalculator;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class AutoLoanCalculatorFragment extends MobileBankingWebViewFragment {
	
	public static AutoLoanCalculatorFragment newInstance() {
		
		AutoLoanCalculatorFragment oFragment = new AutoLoanCalculatorFragment();
		oFragment.feature = new AutoLoanCalculator();
		
		return oFragment;
	}

	/**
	 * The sUrl argument is overwritten before use, so callers cannot choose the page; only the
	 * configured URL is ever loaded.
	 */
	@Override
	public final void loadUrl(String sUrl) {

		// Load the value from the feature configuration
		sUrl = AutoLoanCalculator.getConfig().getUrl();
		
		// A null and an empty URL are both treated as a missing configuration, and the error
		// screen gets the feature tag with a generic unknown-error message.
		if (sUrl == null || sUrl.isEmpty()) {
			
			// Invalid configuration
			String sMessage = StringResource.CommonError_UnknownError.getResourceValue();
			navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), sMessage), false);
		}
		else {
			super.loadUrl(sUrl);
		}
	}
}

/*
 * Web view fragment that loads the landing page URL from the tiered access admin configuration, or
 * shows a generic error screen when no URL is configured.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.TieredAccessAdmin;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class LandingPageWebViewFragment extends MobileBankingWebViewFragment {

    public static LandingPageWebViewFragment newInstance() {

        LandingPageWebViewFragment fragment = new LandingPageWebViewFragment();
        fragment.feature = new TieredAccessAdmin();

        return fragment;
    }

    @Override
    public final void loadUrl(String serviceName) {

        String landingPageUrl = TieredAccessAdmin.getConfig().getLandingPageUrl();

        // serviceName is ignored. A null or empty configured URL navigates to an error handler
        // that carries this feature's tag and the unknown-error text, so no page is loaded.
        if (landingPageUrl != null && !landingPageUrl.isEmpty()) {
            super.loadUrl(landingPageUrl);

        } else {
            String errorMessage = StringResource.CommonError_UnknownError.getResourceValue();

            ErrorHandlerFragment errorHandler = ErrorHandlerFragment.newInstance(this.feature.getFeatureTag(), errorMessage);
            navigateTo(errorHandler, false);
        }
    }
}

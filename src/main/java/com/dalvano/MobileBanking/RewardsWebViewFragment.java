/*
 * Web view fragment for checking rewards. It loads the URL from the rewards configuration.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckingRewards;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class RewardsWebViewFragment extends MobileBankingWebViewFragment {

    public static RewardsWebViewFragment newInstance() {

        RewardsWebViewFragment fragment = new RewardsWebViewFragment();
        fragment.feature = new CheckingRewards();

        return fragment;
    }

    @Override
    public final void loadUrl(String serviceName) {

        String url = CheckingRewards.getConfig().getUrl();

        // serviceName is ignored. A null or empty URL navigates to an error handler with the
        // unknown-error text under this feature's tag, and nothing is loaded.
        if (url == null || url.isEmpty()) {

            String errorMessage = StringResource.CommonError_UnknownError.getResourceValue();

            ErrorHandlerFragment errorHandler = ErrorHandlerFragment.newInstance(this.feature.getFeatureTag(), errorMessage);
            navigateTo(errorHandler, false);

        } else {
            super.loadUrl(url);
        }
    }
}

/*
 * A web view fragment that loads the configured loan payment URL, or navigates to an error screen
 * when no URL is set.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LoanPayment;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class LoanPaymentWebFragment extends MobileBankingWebViewFragment {

    public static LoanPaymentWebFragment newInstance() {
        final LoanPaymentWebFragment fragment = new LoanPaymentWebFragment();
        // The feature must be set here, because the error path reads its feature tag.
        fragment.feature = new LoanPayment();
        return fragment;
    }

    public LoanPaymentWebFragment() {
    }

    @Override
    public final void loadUrl(final String IGNORED) {
        final String url = LoanPayment.getConfig().getUrl();
        if (url != null && !url.isEmpty()) {
            super.loadUrl(url);
        } else {
            // No loan payment URL is configured, so show an error instead.
            final String errorDetails = StringResource.CommonError_UnknownError.getResourceValue();
            navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), errorDetails), false);
        }
    }
}

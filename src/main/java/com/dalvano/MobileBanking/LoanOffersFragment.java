/*
 * Loads the loan offers page by asking the server for its URL, ignoring the URL passed to loadUrl.
 * The response arrives in LoanOffersUrlCallback. A non-empty URL goes to the parent's loadUrl. A
 * missing or empty URL is handled like a request failure: it leads to an error screen tagged with
 * this feature.
 */
package com.dalvano.MobileBanking;

import android.content.Context;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LoanOffers;
import com.dalvano.MobileBanking.Services.Models.LoanApplicationUrl;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

import org.jhfcu.MobileBanking.R;

/**
 * Shows the member's loan offers page, whose single sign-on URL the server hands out.
 */
public class LoanOffersFragment extends MobileBankingWebViewFragment {

    public static LoanOffersFragment newInstance(Context context) {
        LoanOffersFragment fragment = new LoanOffersFragment();
        fragment.feature = new LoanOffers(context);
        return fragment;
    }

    /**
     * The URL passed in is ignored; the loan offers URL is requested from the server instead.
     */
    @Override
    public final void loadUrl(String ignored) {
        String endpoint = getString(R.string.WebApi_GetLoanOffersUrl);
        // The answer arrives asynchronously, and nothing is shown until onSuccess or onFailure
        // runs.
        MobileBankingConnector.getInstance(context).getService().get(context, endpoint, LoanApplicationUrl.class, new LoanOffersUrlCallback());
    }

    private class LoanOffersUrlCallback extends ServiceCallback<LoanApplicationUrl> {

        @Override
        public void onSuccess(LoanApplicationUrl response) {
            // A null response, a null value and an empty value are treated alike: each goes
            // through onFailure(null).
            String url = response == null ? null : response.getValue();
            if (url == null || url.isEmpty()) {
                onFailure(null);
            } else {
                // The qualified super call reaches the parent's loadUrl. A plain loadUrl here
                // would hit this override and ask the server again.
                LoanOffersFragment.super.loadUrl(url);
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            if (errorMessage == null) {
                // A null message, such as the one from the empty-URL path above, becomes the
                // generic unknown-error text.
                errorMessage = StringResource.CommonError_UnknownError.getResourceValue();
            }
            navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), errorMessage), false);
        }
    }
}

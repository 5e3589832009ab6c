/*
 * Web view screen for the FICO credit score feature that looks up its own URL when it is given
 * none. loadUrl passes a non-empty URL straight to the base loader; otherwise it calls the
 * GetFicoSsoUrl API, and FicoSsoUrlCallback loads the returned value. A null or empty returned URL
 * is handled as a failure: the fragment refreshes, then navigates to ErrorHandlerFragment with the
 * server message, or with the unknown-error text when there is none.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.FICOCreditScore;
import com.dalvano.MobileBanking.Services.Models.GetFICOCreditScoreURL;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

import org.jhfcu.MobileBanking.R;

public class FicoCreditScoreFragment extends MobileBankingWebViewFragment {

    public static FicoCreditScoreFragment newInstance() {
        FicoCreditScoreFragment fragment = new FicoCreditScoreFragment();
        fragment.feature = new FICOCreditScore();
        return fragment;
    }

    @Override
    public final void loadUrl(String url) {
        if (url == null || url.isEmpty()) {
            final String webApi = getString(R.string.WebApi_GetFicoSsoUrl);
            MobileBankingConnector.getInstance(context).getService()
                    .get(context, webApi, GetFICOCreditScoreURL.class, new FicoSsoUrlCallback());
        } else {
            super.loadUrl(url);
        }
    }

    private class FicoSsoUrlCallback extends ServiceCallback<GetFICOCreditScoreURL> {
        @Override
        public void onStart() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess(GetFICOCreditScoreURL getFicoUrlModel) {
            final String url = getFicoUrlModel.getValue();
            if (url == null || url.isEmpty()) {
                onFailure((String) null);
            } else {
                // Calls the base loadUrl directly, because the empty check in this class's
                // override has already been made on this URL.
                FicoCreditScoreFragment.super.loadUrl(url);
            }
        }

        @Override
        public void onFailure(String s) {
            refresh();

            // A null message, as passed from onSuccess for an empty URL, falls back to
            // CommonError_UnknownError.
            String message = s == null ? StringResource.CommonError_UnknownError.getResourceValue() : s;
            // The feature's tag goes to the error screen with the message; false is passed as
            // navigateTo's second argument.
            navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), message), false);
        }
    }
}

/*
 * Shows a web page reached through a single sign-on URL fetched from the service, in place of the
 * URL the web view base class supplies. loadUrl ignores its argument and posts a request to the
 * better-lobby SSO endpoint. The inner callback then loads the returned URL through the
 * superclass, or navigates to an error screen when the call fails or returns no usable URL.
 * newInstance sets the fragment's feature to a BetterLobby instance.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BetterLobby;
import com.dalvano.MobileBanking.Services.Models.BetterLobbySsoUrlResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Services.Utilities.ServiceRequest;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

import org.jhfcu.MobileBanking.R;

public class BetterLobbyFragment extends MobileBankingWebViewFragment {
    private class BetterLobbySsoCallback extends ServiceCallback<BetterLobbySsoUrlResponse> {

        @Override
        public void onFailure(String errorMessage) {
            // A null message, including the one onSuccess passes for a missing URL, is replaced by
            // the generic unknown-error text before navigating.
            if (errorMessage == null) {
                errorMessage = StringResource.CommonError_UnknownError.getResourceValue();
            }
            navigateTo(ErrorHandlerFragment.newInstance(null, errorMessage), false);
        }

        @Override
        public void onSuccess(BetterLobbySsoUrlResponse betterLobbySsoUrlResponse) {
            if (betterLobbySsoUrlResponse != null) {
                String ssoUrl = betterLobbySsoUrlResponse.getSsoUrl();
                if (ssoUrl != null && !ssoUrl.isEmpty()) {
                    // Goes through super.loadUrl on purpose, because this class's own override
                    // would only request the SSO URL again.
                    BetterLobbyFragment.super.loadUrl(ssoUrl);

                    return;
                }
            }
            // Reached alike for a null response, a null URL or an empty URL.
            onFailure(null);
        }

        private BetterLobbySsoCallback() {}
    }

    public BetterLobbyFragment() {
    }

    /**
     * Requests the SSO url and loads it
     * instead of the given url.
     *
     * @param url The home url pulled
     */
    @Override
    public final void loadUrl(String url) {
        requestSsoUrl();
    }

    private void requestSsoUrl() {
        String endpoint = getString(R.string.WebApi_PostBetterLobbySsoUrl);
        MobileBankingConnector.getInstance(context).getService().sendRequest(context, endpoint, BetterLobbySsoUrlResponse.class,
                ServiceRequest.RequestTypes.JSONObjectRequest, new BetterLobbySsoCallback());
    }


    /**
     * Creates a new instance of this fragment and sets
     * the necessary properties.
     *
     * @return A new instance of this fragment
     */
    public static BetterLobbyFragment newInstance() {
        BetterLobbyFragment fragment = new BetterLobbyFragment();
        fragment.feature = new BetterLobby();

        return fragment;
    }
}

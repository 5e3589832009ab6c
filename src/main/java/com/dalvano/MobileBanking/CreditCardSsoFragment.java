/*
 * Opens a credit card's single-sign-on page. newInstance bundles the card account and the
 * card-info provider, and loadUrl checks that both are present. requestSsoUrl then asks the web
 * API for a URL plus a flag saying whether to use an external browser. The callback either hands
 * the URL to the device browser through a view intent or loads it in this fragment's web view. An
 * empty URL or a failed call shows an error message and navigates back.
 */
package com.dalvano.MobileBanking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dalvano.MobileBanking.Data.Models.Account;
import com.dalvano.MobileBanking.Data.Types.CardInfoProvider;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CreditCardDetails;
import com.dalvano.MobileBanking.Services.Models.GetURLAndBrowserFlagResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

import org.jhfcu.MobileBanking.R;

public class CreditCardSsoFragment extends MobileBankingWebViewFragment{
    public static CreditCardSsoFragment newInstance(Account creditCardAccount, CardInfoProvider provider) {
        CreditCardSsoFragment fragment = new CreditCardSsoFragment();
        fragment.feature = new CreditCardDetails();

        Bundle args = new Bundle();
        args.putParcelable("CreditCard", creditCardAccount);
        args.putSerializable("Provider", provider);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void loadUrl(String url) {
        Account creditCard;
        CardInfoProvider provider;

        creditCard = arguments.getParcelable("CreditCard");

        // Both arguments are required; a missing one throws at once, before any endpoint is built
        // or request sent.
        if (creditCard == null) {
            throw new IllegalArgumentException("Missing ARG_ACCOUNT bundled argument. Please provide the Credit Card account.");
        }

        provider = (CardInfoProvider)arguments.getSerializable("Provider");

        if (provider == null) {
            throw new IllegalArgumentException("Missing ARG_PROVIDER bundled argument. Please provide the Card Info provider.");
        }

        this.requestSsoUrl(creditCard, provider);
    }

    private void requestSsoUrl(Account creditCard, CardInfoProvider provider) {
        String apiEndpoint;

        // If we're using the "Generic" provider, we need to send the provider as a parameter.
        if (provider == CardInfoProvider.Generic) {
            apiEndpoint = this.getString(R.string.WebApi_GetCreditCardMobileSsoUrlAndExternalBrowserFlag, creditCard.getAccountNumber(), provider.toString());
        } else {
            // Every provider other than Generic uses an endpoint template that takes only the
            // account number.
            apiEndpoint = this.getString(R.string.WebApi_GetCreditCardMobileSsoUrlAndExternalBrowserFlagNoProvider, creditCard.getAccountNumber());
        }

        // The result is not returned here; it arrives in SsoUrlCallback, which chooses between the
        // external browser and the embedded view.
        MobileBankingConnector.getInstance(this.activity).getService().fetch(this.activity, apiEndpoint, GetURLAndBrowserFlagResponse.class, new SsoUrlCallback());
    }

    private void openSsoUrl(GetURLAndBrowserFlagResponse response) {
        // When the flag is set, the page opens outside the app through an ACTION_VIEW intent and
        // this fragment's web view loads nothing.
        if (response.getShouldOpenWebBrowser()) {
            Uri webpage = Uri.parse(response.getUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            this.getActivity().startActivity(intent);
        } else {
            // Calls the base loadUrl directly, bypassing this class's override, which would read
            // the arguments and start another SSO request.
            super.loadUrl(response.getUrl());
        }
    }

    private class SsoUrlCallback extends ServiceCallback<GetURLAndBrowserFlagResponse> {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess2(GetURLAndBrowserFlagResponse response) {
            // A null or empty URL goes to onFailure with no message, which falls back to the
            // unknown-error text.
            if (response.getUrl() != null && !response.getUrl().isEmpty()) {
                openSsoUrl(response);
            } else {
                onFailure((String)null);
            }
        }

        @Override
        public void onFailure(String message) {
            DialogHelper.showMessage((message != null) ? message : StringResource.CommonError_UnknownError.getResourceValue(),
                    activity);

            // Every failure navigates back after the message is shown.
            navigateBack(false);
        }
    }
}

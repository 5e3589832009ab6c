/*
 * Web view fragment for card alerts, built by newInstance with a CardAlerts feature; it stores the
 * card token under "url" and the account token under "title", and once a page loads it appends a
 * non-empty account token to the localized card alerts title.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardAlerts;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class CardAlertsWebFragment extends MobileBankingWebViewFragment {
    public static CardAlertsWebFragment newInstance(String accountToken, String cardToken) {
        CardAlertsWebFragment fragment = new CardAlertsWebFragment();
        fragment.feature = new CardAlerts();

        Bundle arguments = new Bundle();
        arguments.putString("url", cardToken);
        arguments.putString("title", accountToken);

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public final void loadUrl(String url) {
        super.loadUrl(url);

        String accountToken = arguments.getString("title");
        // A null or empty token leaves the activity title as it was.
        if (accountToken != null && !accountToken.isEmpty()) {
            String title = StringResource.CardAlerts_Title.getResourceValue() + ": " + accountToken;
            activity.setTitle(title);
        }
    }
}

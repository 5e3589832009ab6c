/*
 * Web view screen for the rates feature. loadUrl ignores the URL it is given and always loads the
 * URL from the Rates configuration instead.
 */
package com.dalvano.MobileBanking;

import android.content.Context;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Rates;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class RatesFragment extends MobileBankingWebViewFragment {

    public static RatesFragment newInstance(Context context) {
        RatesFragment fragment = new RatesFragment();
        fragment.feature = new Rates(context);
        return fragment;
    }

    @Override
    public final void loadUrl(String url) {
        super.loadUrl(Rates.getConfig().getUrl());
    }
}

/*
 * Builds the mortgage application web view fragment with the MortgageApplication feature. Its
 * loadUrl ignores the token it receives and loads the address taken from that feature's
 * configuration.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MortgageApplication;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

/**
 * A fragment for showing the mortgage application URL in an embedded web view.
 */
public class MortgageApplicationFragment extends MobileBankingWebViewFragment {

    public static MortgageApplicationFragment newInstance() {
        MortgageApplicationFragment fragment = new MortgageApplicationFragment();
        fragment.feature = new MortgageApplication();
        return fragment;
    }

    @Override
    public final void loadUrl(String token) {
        super.loadUrl(MortgageApplication.getConfig().getMortgageApplicationUrl());
    }
}

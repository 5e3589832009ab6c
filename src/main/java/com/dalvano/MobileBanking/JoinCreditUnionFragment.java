package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AccountOpeningsJoinCU;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

/**
 * Shows the configured join-the-credit-union page in an embedded web view.
 */
public class JoinCreditUnionFragment extends MobileBankingWebViewFragment {

    public static JoinCreditUnionFragment newInstance() {
        JoinCreditUnionFragment fragment = new JoinCreditUnionFragment();
        fragment.feature = new AccountOpeningsJoinCU();
        return fragment;
    }

    @Override
    public final void loadUrl(String ignored) {
        // The URL always comes from the AccountOpeningsJoinCU config.
        super.loadUrl(AccountOpeningsJoinCU.getConfig().getUrl());
    }
}

/*
 * Web view fragment for the CheckFree feature; newInstance attaches a CheckFree feature object
 * before the fragment is handed out.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckFree;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class CheckFreeWebViewFragment extends MobileBankingWebViewFragment {
    public static CheckFreeWebViewFragment newInstance() {
        final CheckFreeWebViewFragment checkFreeWebViewFragment = new CheckFreeWebViewFragment();
        checkFreeWebViewFragment.feature = new CheckFree();
        return checkFreeWebViewFragment;
    }

    @Override
    public final void loadUrl(final String url) {
        // The url argument is not used: every load goes to the URL from the CheckFree config.
        super.loadUrl(CheckFree.getConfig().getCheckFreeUrl());
    }
}

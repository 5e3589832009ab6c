/*
 * Web view fragment for the Comm100 chat feature. It builds the chat page URL from the Comm100
 * mobile configuration.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Comm100;
import com.dalvano.MobileBanking.Services.Models.MobileConfigComm100;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class Comm100ChatFragment extends MobileBankingWebViewFragment {

    public static Comm100ChatFragment newInstance() {

        Comm100ChatFragment fragment = new Comm100ChatFragment();
        fragment.feature = new Comm100();

        return fragment;
    }

    @Override
    public final void loadUrl(String serviceName) {

        MobileConfigComm100 config = Comm100.getConfig();

        String baseUrl = config.getUrl();
        String siteId = config.getSiteId();
        String planId = config.getPlanId();

        // Assemble and load the Comm100 web chat URL.
        super.loadUrl(baseUrl.concat("?siteId=").concat(siteId).concat("&planId=").concat(planId));
    }
}

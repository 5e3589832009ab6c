/*
 * Web view fragment for the accounts promotion: newInstance stores the target URL as the "url"
 * argument under the AccountsPromotion feature, and loadUrl turns on third-party cookies for the
 * web view before delegating to the base loader.
 */
package com.dalvano.MobileBanking;

import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AccountsPromotion;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class AccountsPromotionWebFragment extends MobileBankingWebViewFragment {

    public static AccountsPromotionWebFragment newInstance(String url) {
        final AccountsPromotionWebFragment fragment = new AccountsPromotionWebFragment();
        fragment.feature = new AccountsPromotion();

        Bundle args = new Bundle();
        args.putSerializable("url", url);
        fragment.setArguments(args);

        return fragment;
    }


    @Override public void loadUrl(String url) {
        // WebView third-party cookie control exists only from API 21; older versions skip it and
        // load the page directly.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        super.loadUrl(url);
    }
}

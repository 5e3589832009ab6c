/*
 * WebView client that lets a link load in place only when its root domain, taken from
 * AppUtils.getRootDomain, is in the institution's web-domain whitelist from
 * SessionState.mobileConfig. Any other link is blocked, and the owning fragment's activity is sent
 * to an error screen instead.
 */
package com.dalvano.MobileBanking;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;

class WhitelistWebViewClient extends WebViewClient {
    final EnrollmentDisclosureFragment owner;

    WhitelistWebViewClient(EnrollmentDisclosureFragment outerFragment) {
        this.owner = outerFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Uri.parse(str).getHost();
        if (SessionState.mobileConfig.getInstitutionConfig().webDomainWhitelistContains(AppUtils.getRootDomain(str))) {
            // Returning false lets the WebView load the whitelisted URL itself.
            return false;
        }
        this.owner.activity.navigateToFragment(ErrorHandlerFragment.newInstance(StringResource.Misc_Error.getResourceValue(), StringResource.CommonError_ErrorLoadingContent.getResourceValue()), false);
        // Returning true tells the WebView the URL was handled, so it does not load it.
        return true;
    }
}

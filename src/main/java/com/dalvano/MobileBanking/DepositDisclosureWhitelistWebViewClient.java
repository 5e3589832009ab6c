/*
 * Web view client for the mobile deposit disclosure that lets a link load only when its root
 * domain is in the institution's web domain whitelist from the session's mobile config. Any other
 * link shows an error fragment instead.
 */
package com.dalvano.MobileBanking;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;

class DepositDisclosureWhitelistWebViewClient extends WebViewClient
{
    final MobileDepositDisclosureFragment host;

    DepositDisclosureWhitelistWebViewClient(MobileDepositDisclosureFragment host)
    {
        super();
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        Uri uri = Uri.parse(url);
        uri.getHost();

        // Check root domain against list
        String rootDomain = AppUtils.getRootDomain(url);
        // Returning true cancels the web view's own load, so a link outside the whitelist opens
        // the error screen instead of the page.
        if (!SessionState.mobileConfig.getInstitutionConfig().webDomainWhitelistContains(rootDomain))
        {
            ErrorHandlerFragment errorFragment = ErrorHandlerFragment.newInstance(StringResource.Misc_Error.getResourceValue(),
                                                                                  StringResource.CommonError_ErrorLoadingContent.getResourceValue());
            host.activity.navigateToFragment(errorFragment, false);

            return true;
        }

        return false;
    }
}

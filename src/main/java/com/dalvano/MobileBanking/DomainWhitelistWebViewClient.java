/*
 * WebView client that lets a page load only when the root domain of its URL is in the institution
 * config's web domain whitelist, and otherwise sends the owning fragment to an error screen.
 */
package com.dalvano.MobileBanking;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;

class DomainWhitelistWebViewClient extends WebViewClient
{
    final EStatementDisclosureFragment owner;

    DomainWhitelistWebViewClient(EStatementDisclosureFragment owner) { this.owner = owner; }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        String domain = Uri.parse(url).getHost();
        domain = AppUtils.getRootDomain(url);
        if(!SessionState.mobileConfig.getInstitutionConfig().webDomainWhitelistContains(domain))
        {
            owner.navigateTo(ErrorHandlerFragment.newInstance(StringResource.Misc_Error.getResourceValue(), StringResource.CommonError_ErrorLoadingContent.getResourceValue()),false);
            // Returning true cancels the load in this WebView; returning false lets it proceed.
            return true;
        }
        else
        {
            return false;
        }
    }
}

/*
 * Web view client for the send-money page. It hides progress when a page finishes or fails to
 * load, and calls onPageLoaded once for the first finished page. It also shows load errors in a
 * dialog and blocks navigation to sites whose root domain is not on the institution's allowed
 * list.
 */
package com.dalvano.MobileBanking;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class PageWebViewClient extends WebViewClient {

    final SendMoneyFragment webFragment;

    PageWebViewClient(final SendMoneyFragment fragment) {
        webFragment = fragment;
    }

    @Override
    public void onPageFinished(final WebView webView, final String s) {
        super.onPageFinished(webView, s);
        webFragment.dismissProgress();
        // This flag guards the one-time callback; later page finishes still dismiss progress but
        // skip onPageLoaded.
        if (!webFragment.pageLoaded) {
            webFragment.pageLoaded = true;
            webFragment.onPageLoaded();
        }
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        webFragment.dismissProgress();
        DialogHelper.showMessage(description, webFragment.activity);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        final String hostname = Uri.parse(url).getHost();
        final String rootDomain = AppUtils.getRootDomain(url);

        // Returning true stops the web view from loading the URL and shows an error screen
        // instead; returning false lets the load go ahead.
        if (!SessionState.mobileConfig.getInstitutionConfig().webDomainWhitelistContains(rootDomain)) {
            webFragment.activity.navigateToFragment(ErrorHandlerFragment.newInstance(
                    StringResource.Misc_Error.getResourceValue(),
                    StringResource.CommonError_ErrorLoadingContent.getResourceValue()
            ), false);

            return true;
        }

        return false;
    }
}

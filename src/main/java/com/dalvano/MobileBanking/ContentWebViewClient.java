/*
 * Web view client for the owner fragment's embedded page. When a page finishes or fails, it
 * dismisses the owner's progress indicator, and on failure it also shows the error description in
 * a dialog. shouldOverrideUrlLoading reduces each link to its root domain and checks that domain
 * against the institution config's whitelist. A domain not on the list swaps in the error screen
 * and returns true to cancel the load. A listed domain returns false, so the web view loads the
 * page itself.
 */
package com.dalvano.MobileBanking;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class ContentWebViewClient extends WebViewClient {
    final MoneyDesktopFragment owner;

    ContentWebViewClient(MoneyDesktopFragment owner) {
        super();

        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        owner.dismissProgress();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        owner.dismissProgress();

        DialogHelper.showMessage(description, owner.activity);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String root = AppUtils.getRootDomain(url);

        // block navigation to domains outside the institution's whitelist
        if (!SessionState.mobileConfig.getInstitutionConfig().webDomainWhitelistContains(root)) {
            owner.activity.navigateToFragment(ErrorHandlerFragment.newInstance(StringResource.Misc_Error.getResourceValue(),
                                                                               StringResource.CommonError_ErrorLoadingContent.getResourceValue()),
                                             false);

            return true;
        }

        return false;
    }
}

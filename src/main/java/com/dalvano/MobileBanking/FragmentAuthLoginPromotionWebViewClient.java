/*
 * WebView client for the login promotion page that keeps navigation on whitelisted domains and
 * turns load failures into an error screen. A load error and a blocked URL both move the screen to
 * an ErrorHandlerFragment, the first through the promotion fragment and the second through its
 * activity.
 */
package com.dalvano.MobileBanking;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;

class FragmentAuthLoginPromotionWebViewClient extends WebViewClient {
    final FragmentAuthLoginPromotion promotion;

    FragmentAuthLoginPromotionWebViewClient(FragmentAuthLoginPromotion promotion) {
        this.promotion = promotion;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        // Any reported load error replaces the page with an error screen built from the feature's
        // tag and the WebView's own error description.
        ErrorHandlerFragment errorFragment = ErrorHandlerFragment.newInstance(promotion.feature.getFeatureTag(), description);
        promotion.navigateTo(errorFragment, false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        Uri uri = Uri.parse(url);

        // Only URLs whose root domain is on the institution's whitelist may load.
        String requestHost = uri.getHost();
        String rootUrl = AppUtils.getRootDomain(url);

        // Returning false lets the WebView load the URL itself, so only whitelisted root domains
        // go through.
        if (SessionState.mobileConfig.getInstitutionConfig().webDomainWhitelistContains(rootUrl)) {
            return false;
        }
        else {
            // Returning true cancels the load after the generic error screen has been shown.
            promotion.activity.navigateToFragment(ErrorHandlerFragment.newInstance(StringResource.Misc_Error.getResourceValue(), StringResource.CommonError_ErrorLoadingContent.getResourceValue()), false);
            return true;
        }
    }
}

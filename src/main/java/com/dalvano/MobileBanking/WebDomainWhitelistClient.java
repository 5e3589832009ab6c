package com.dalvano.MobileBanking;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

/**
 * A custom web view client class which handles errors when loading
 * the page and checks loaded URLs against the domain whitelist.
 * @private
 *
 */
class WebDomainWhitelistClient extends WebViewClient {

    final FragmentAuthLoginMFASetup owner;

    WebDomainWhitelistClient(final FragmentAuthLoginMFASetup owner) {
        this.owner = owner;
    }

    /**
     * Handles errors from the web view, ensuring a custom dialog is displayed
     *
     * @private
     *
     * @param view
     *      Instance of the current view
     *
     * @param errorCode
     *      The error code of the failure
     *
     * @param description
     *      Description of the error
     *
     * @param failingUrl
     *      URL that failed to load
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Handle the error
        DialogHelper.showMessage(description, owner.context);
    }

    /**
     * Override the load to check against our domain whitelist
     *
     * @private
     *
     * @param view
     *      Instance of the webview detecting the domain
     *
     * @param url
     *      URL that is being loaded in the webview
     */
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        final String domain = Uri.parse(url).getHost();

        // The whitelist is checked against the root domain from AppUtils.getRootDomain rather than
        // the full host. A URL outside the whitelist is never loaded; returning true stops the web
        // view and the user is sent to an error fragment instead.
        final String rootDomain = AppUtils.getRootDomain(url);

        // Check if our white list contains the domain
        if (!SessionState.mobileConfig.getInstitutionConfig().webDomainWhitelistContains(rootDomain)){
            // Navigate the user to the error
            owner.activity.navigateToFragment(
                    ErrorHandlerFragment.newInstance(
                            StringResource.Misc_Error.getResourceValue(),
                            StringResource.CommonError_ErrorLoadingContent.getResourceValue()), false);

            // Dont process more
            return true;
        }

        // Returning false lets the web view load a whitelisted URL itself.
        return false;
    }
}

/*
 * Mirrors a WebView's load progress in the MFA setup fragment: the loading notice shows while
 * progress is below 100, and progress is dismissed once it reaches 100.
 */
package com.dalvano.MobileBanking;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalvano.MobileBanking.Services.Models.StringResource;

class MfaWebChromeClient extends WebChromeClient {
    final FragmentAuthLoginMFASetup fragment;

    MfaWebChromeClient(FragmentAuthLoginMFASetup setup) {
        fragment = setup;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        // Every progress update below 100 calls showNotice again, not just the first one.
        if (progress < 100) {
            fragment.showNotice(StringResource.Misc_Loading.getResourceValue());
        } else {
            fragment.dismissProgress();
        }
    }
}

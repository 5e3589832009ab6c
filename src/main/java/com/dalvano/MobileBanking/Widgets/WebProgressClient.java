package com.dalvano.MobileBanking.Widgets;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Forwards web-view load progress to the activity's progress bar. For example, 50 percent loaded
 * becomes 5000.
 */
class WebProgressClient extends WebChromeClient {
    final MobileBankingWebViewFragment fragment;

    WebProgressClient(MobileBankingWebViewFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Update the activity's progress as the load occurs.
        // The activity progress runs up to 10000, the web-view progress up to 100.
        fragment.activity.setProgress(newProgress * 100);
    }
}

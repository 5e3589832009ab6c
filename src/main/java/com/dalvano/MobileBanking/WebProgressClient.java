/*
 * Chrome client that forwards page load progress to the activity, scaled by 100 so that, for
 * example, 45 becomes 4500.
 */
package com.dalvano.MobileBanking;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressClient extends WebChromeClient {
    final SendMoneyFragment fragment;

    WebProgressClient(final SendMoneyFragment sendMoneyFragment) {
        fragment = sendMoneyFragment;
    }

    @Override
    public void onProgressChanged(final WebView view, final int newProgress) {
        fragment.activity.setProgress(newProgress * 100);
    }
}

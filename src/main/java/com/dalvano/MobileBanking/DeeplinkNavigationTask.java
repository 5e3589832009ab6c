package com.dalvano.MobileBanking;

import android.net.Uri;

class DeeplinkNavigationTask implements Runnable {
    final AccountsResponseTask host;

    DeeplinkNavigationTask(AccountsResponseTask host) {
        this.host = host;
    }

    @Override
    public void run() {
        Uri uri = this.host.fragment.outer.getArguments().getParcelable("DeeplinkURI");
        // With no URI, or one without query parameters, the plain transfer flow loads instead of
        // the deeplink.
        if (uri == null || uri.getQueryParameterNames().size() <= 0) {
            this.host.fragment.outer.fetchTransferPrototype();
        } else {
            this.host.fragment.outer.handleDeeplink(uri);
        }
    }
}

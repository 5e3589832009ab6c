/*
 * Runnable that reads the DeeplinkURI argument of the outer fragment reached through the host's
 * callback. A missing URI, or one with no query parameters, falls back to fetchTransferPrototype;
 * any other URI goes to handleDeeplink.
 */
package com.dalvano.MobileBanking;

import android.net.Uri;

class DeeplinkNavigationTask implements Runnable {
    final AccountsResponseTask host;

    DeeplinkNavigationTask(AccountsResponseTask host) {
        this.host = host;
    }

    @Override
    public void run() {
        Uri uri = this.host.callback.outer.getArguments().getParcelable("DeeplinkURI");
        if (uri == null || uri.getQueryParameterNames().size() <= 0) {
            this.host.callback.outer.fetchTransferPrototype();
        } else {
            this.host.callback.outer.handleDeeplink(uri);
        }
    }
}

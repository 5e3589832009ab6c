/*
 * Defers navigation: when run, parses the stored string into a Uri and hands it with the activity
 * to FragmentNavigator.
 */
package com.dalvano.MobileBanking;

import android.net.Uri;

import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;

class OpenUriRunnable implements Runnable {
    final ActivityMobileBanking activity;
    final String uri;

    OpenUriRunnable(ActivityMobileBanking activity, String uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        FragmentNavigator.navigate(activity, Uri.parse(uri));
    }
}

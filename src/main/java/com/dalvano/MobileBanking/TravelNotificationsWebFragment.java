/*
 * Web view fragment for travel notifications. newInstance builds it from the URL in the
 * TravelNotifications config. create stores the given string under the "url" argument and attaches
 * a new TravelNotifications feature. loadUrl falls back to the config URL whenever it receives
 * null or an empty string.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.TravelNotifications;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class TravelNotificationsWebFragment extends MobileBankingWebViewFragment {

    /**
     * The title parameter is stored as the "url" argument, so callers pass a URL here.
     */
    public static TravelNotificationsWebFragment create(String title) {
        TravelNotificationsWebFragment fragment = new TravelNotificationsWebFragment();
        fragment.feature = new TravelNotifications();

        Bundle args = new Bundle();
        args.putSerializable("url", title);
        fragment.setArguments(args);
        return fragment;
    }

    public static TravelNotificationsWebFragment newInstance() {
        return TravelNotificationsWebFragment.create(
                TravelNotifications.getConfig().getUrl()
        );
    }

    @Override
    public void loadUrl(String url) {
        // An empty or null URL is replaced by the config URL, so a fragment created with no usable
        // URL still loads the travel notifications page.
        if (url != null && !url.isEmpty()) {
            super.loadUrl(url);
        } else {
            super.loadUrl(TravelNotifications.getConfig().getUrl());
        }
    }
}

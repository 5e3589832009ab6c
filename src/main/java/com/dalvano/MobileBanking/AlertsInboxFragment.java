/*
 * Builds an alerts inbox web view fragment: newInstance attaches the AlertsInbox feature and
 * stores the given address under the "url" argument key.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AlertsInbox;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class AlertsInboxFragment extends MobileBankingWebViewFragment {

    /**
     * A new fragment is created on each call, so every instance carries its own feature and
     * arguments.
     */
    public static AlertsInboxFragment newInstance(String url) {
        AlertsInboxFragment fragment = new AlertsInboxFragment();
        fragment.feature = new AlertsInbox();
        Bundle args = new Bundle();
        args.putSerializable("url", url);
        fragment.setArguments(args);
        return fragment;
    }
}

/*
 * Holds the view holder, the activity and the link string captured at bind time. Only the activity
 * and the link are used when the button is tapped.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.net.Uri;
import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;

/**
 * Action-button handler. The url is parsed when tapped, not when bound, and then passed to
 * FragmentNavigator.
 */
class ActionButtonLinkClickListener implements View.OnClickListener {

    final ActionButtonRowViewHolder holder;
    final ActivityMobileBanking banking;
    final String url;

    ActionButtonLinkClickListener(ActionButtonRowViewHolder holder, ActivityMobileBanking banking, String url) {

        this.holder = holder;
        this.banking = banking;
        this.url = url;

    }

    @Override
    public void onClick(View v) {

        Uri uri = Uri.parse(this.url);
        // Uri.parse does not validate its input, so a malformed link still produces a Uri and
        // FragmentNavigator decides what happens with it. A null link would throw here.
        FragmentNavigator.navigateToUri(this.banking, uri, true);

    }

}

/*
 * Click listener for the LoginFormViewHolder's security-tips link. On each click it looks up
 * "securityTipsLinkUrl" in the options passed at construction and starts an ACTION_VIEW intent for
 * the parsed URI.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;

import org.json.JSONObject;

class SecurityTipsLinkClickListener implements View.OnClickListener {

    final ActivityMobileBanking activity;
    final LoginFormViewHolder holder;
    final JSONObject options;

    SecurityTipsLinkClickListener(LoginFormViewHolder holder, JSONObject options, ActivityMobileBanking activity) {
        this.holder = holder;
        this.options = options;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String securityTipsLinkUrl = JsonUtility.getString(options, "securityTipsLinkUrl");
        // The URL is looked up at click time from the shared options object. When getString yields
        // null, no intent is started and the click has no effect.
        if (securityTipsLinkUrl != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(securityTipsLinkUrl)));
        }
    }

}

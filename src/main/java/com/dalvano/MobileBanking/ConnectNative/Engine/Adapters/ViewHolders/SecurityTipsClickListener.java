/*
 * Click listener for a PasswordOnlyViewHolder's security-tips link. On each click it reads
 * "securityTipsLinkUrl" from the options it holds and starts an ACTION_VIEW intent for that URI,
 * so the system chooses the app that opens it.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;

import org.json.JSONObject;

class SecurityTipsClickListener implements View.OnClickListener {

    final ActivityMobileBanking activity;
    final PasswordOnlyViewHolder holder;
    final JSONObject options;

    SecurityTipsClickListener(PasswordOnlyViewHolder holder, JSONObject options, ActivityMobileBanking activity) {
        this.holder = holder;
        this.options = options;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String securityTipsLinkUrl = JsonUtility.getString(options, "securityTipsLinkUrl");
        // The key is read when the link is clicked, not when the listener is built, so later
        // changes to the same options object are seen. A null result means the click does nothing.
        if (securityTipsLinkUrl != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(securityTipsLinkUrl)));
        }
    }

}

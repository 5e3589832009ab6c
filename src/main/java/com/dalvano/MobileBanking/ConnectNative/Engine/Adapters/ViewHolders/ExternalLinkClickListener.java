package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.net.Uri;
import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.CNActionRouter;

class ExternalLinkClickListener implements View.OnClickListener {
    final ActionRowViewHolder owner;
    final ActivityMobileBanking banking;
    final String url;

    ExternalLinkClickListener(ActionRowViewHolder owner, ActivityMobileBanking banking, String url) {
        this.owner = owner;
        this.banking = banking;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        CNActionRouter.handleActionUri(banking, Uri.parse(url));
    }
}

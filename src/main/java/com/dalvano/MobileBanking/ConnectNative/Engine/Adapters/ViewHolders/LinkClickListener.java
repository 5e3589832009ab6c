/*
 * Click listener that ignores the clicked view and shows the url it was built with in an alert,
 * using DialogUtility.showAlert with the stored context.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.view.View;

import com.dalvano.MobileBanking.ConnectNative.Utilities.DialogUtility;

class LinkClickListener implements View.OnClickListener {

    final SplitRowViewHolder holder;
    final Context context;
    final String url;

    LinkClickListener(SplitRowViewHolder holder, Context context, String url) {
        this.holder = holder;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        DialogUtility.showAlert(context, url);
    }

}

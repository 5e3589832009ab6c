/*
 * Handles a click on a transfer account row's action. When a callback is set it passes the account
 * JSON captured at construction to onEllipsisClicked; with no callback the click does nothing.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

import org.json.JSONObject;

class TransferAccountClickListener implements View.OnClickListener {

    final TransferAccountRowViewHolder holder;
    final TransferAccountRowViewHolder.Callback callback;
    final JSONObject account;

    TransferAccountClickListener(TransferAccountRowViewHolder holder,
                                 TransferAccountRowViewHolder.Callback callback,
                                 JSONObject account) {

        this.holder = holder;
        this.callback = callback;
        this.account = account;

    }

    @Override
    public void onClick(View v) {

        if (this.callback != null) {
            this.callback.onEllipsisClicked(this.account);
        }

    }

}

/*
 * Handles a tap on a transfer account row. When the row has no account object it calls the
 * holder's toggle first. The callback, if one was given, then receives the object, which may be
 * null.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

import org.json.JSONObject;

class TransferAccountRowClickListener implements View.OnClickListener {
    final TransferAccountRowViewHolder holder;
    final JSONObject object;
    final TransferAccountRowViewHolder.Callback callback;

    TransferAccountRowClickListener(TransferAccountRowViewHolder holder, JSONObject object, TransferAccountRowViewHolder.Callback callback) {
        this.holder = holder;
        this.object = object;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (object == null) {
            holder.toggle();
        }

        if (callback != null) {
            callback.onAccountClicked(object);
        }
    }
}

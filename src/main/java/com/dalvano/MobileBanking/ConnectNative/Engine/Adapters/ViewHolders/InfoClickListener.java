/*
 * Opens an alert dialog with the info text captured when the row was bound. ActionRowViewHolder
 * attaches it to the accessory of "info" accessories, where a missing text comes through optString
 * as an empty string.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.DialogUtility;

class InfoClickListener implements View.OnClickListener {
    final ActionRowViewHolder owner;
    final ActivityMobileBanking banking;
    final String text;

    InfoClickListener(ActionRowViewHolder owner, ActivityMobileBanking banking, String text) {
        this.owner = owner;
        this.banking = banking;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        DialogUtility.showAlert(banking, text);
    }
}

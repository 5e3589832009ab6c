/*
 * Click listener for action rows that first closes the navigation drawer and navigates only when
 * the drawer reports it has closed. DrawerClosedNavigationCallback performs the navigation,
 * reading this object's package-private banking and url fields.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;

class ActionNavigationClickListener implements View.OnClickListener {
    final ActionRowViewHolder owner;
    final ActivityMobileBanking banking;
    final String url;

    ActionNavigationClickListener(ActionRowViewHolder owner, ActivityMobileBanking banking, String url) {
        this.owner = owner;
        this.banking = banking;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        banking.closeNavigationDrawer(new DrawerClosedNavigationCallback(this));
    }
}

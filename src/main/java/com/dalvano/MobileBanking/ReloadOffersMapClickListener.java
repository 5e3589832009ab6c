/*
 * On click, dismisses the offers fragment's snackbar, then re-initializes its map fragment so the
 * map loads again.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class ReloadOffersMapClickListener implements View.OnClickListener {
    final CardOffersNearMeFragment owner;
    ReloadOffersMapClickListener(CardOffersNearMeFragment parent) {
        this.owner = parent;
    }
    @Override
    public void onClick(View view) {
        owner.dismissSnackbar();
        owner.mapFragment.initMap();
    }
}

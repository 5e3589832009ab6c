package com.dalvano.MobileBanking;

import android.view.View;

/**
 * Closes the snackbar first, then asks the map fragment to reload.
 */
class ActionClickListener2 implements View.OnClickListener {
    final CardOffersNearMeFragment owner;
    ActionClickListener2(CardOffersNearMeFragment parent) {
        this.owner = parent;
    }
    @Override
    public void onClick(View view) {
        owner.dismissSnackbar();
        owner.mapFragment.initMap();
    }
}

/*
 * Dialog button handler that sends the map fragment's activity back, as a back-key press would,
 * when the user cancels.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class MapsMissingCancelClickListener implements DialogInterface.OnClickListener {
    final LocationSearchMapFragment owner;
    MapsMissingCancelClickListener(LocationSearchMapFragment instance) {
        this.owner = instance;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.activity.onBackPressed();
    }
}

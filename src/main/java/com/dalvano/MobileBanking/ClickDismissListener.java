/*
 * Dialog button listener that refreshes the card-control locations fragment whenever it is
 * pressed, whatever the button index; it holds no other state.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class ClickDismissListener implements DialogInterface.OnClickListener {

    final CardControlLocationsFragment fragment;

    ClickDismissListener(CardControlLocationsFragment cardcontrollocationsfragment) {
        fragment = cardcontrollocationsfragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        fragment.refresh();
    }
}

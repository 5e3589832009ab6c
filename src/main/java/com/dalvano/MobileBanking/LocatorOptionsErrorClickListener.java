/*
 * Dialog button handler that navigates the locator options fragment back, passing false, whichever
 * button was pressed.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class LocatorOptionsErrorClickListener implements DialogInterface.OnClickListener {
    LocatorOptionsErrorClickListener(LocatorSearchOptionsFragment fragment){
        owner = fragment;
    }

    final LocatorSearchOptionsFragment owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.navigateBack(false);
    }
}

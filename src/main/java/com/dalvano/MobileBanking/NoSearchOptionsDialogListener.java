/*
 * Dialog button handler that navigates the locator search-options fragment back, passing false,
 * whichever button is clicked.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class NoSearchOptionsDialogListener implements DialogInterface.OnClickListener {
    final LocatorSearchOptionsFragment fragment;

    NoSearchOptionsDialogListener(LocatorSearchOptionsFragment locatorSearchOptionsFragment) {
        this.fragment = locatorSearchOptionsFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.navigateBack(false);
    }
}

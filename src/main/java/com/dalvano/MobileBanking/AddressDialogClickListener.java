/*
 * Handles a click on an address dialog button: whichever button is pressed, it asks the
 * change-address fragment reached through its handler to navigate back, passing false.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class AddressDialogClickListener implements DialogInterface.OnClickListener {
    final FragmentChangeAddress.AddressDialogHandler handler;

    AddressDialogClickListener(FragmentChangeAddress.AddressDialogHandler dialogHandler) {
        handler = dialogHandler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        handler.fragment.navigateBack(false);
    }
}

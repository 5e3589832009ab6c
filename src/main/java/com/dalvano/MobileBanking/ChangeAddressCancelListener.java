/*
 * Dialog button handler that calls deleteAddress on the owning change-address fragment, whichever
 * button it is registered on.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class ChangeAddressCancelListener implements DialogInterface.OnClickListener {
    final FragmentChangeAddress owner;

    ChangeAddressCancelListener(FragmentChangeAddress owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.deleteAddress();
    }
}

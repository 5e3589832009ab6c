package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Any dialog button navigates back; which button was pressed is ignored.
 */
class CancelDialogClickListener2 implements DialogInterface.OnClickListener {
    CancelDialogClickListener2(LocatorSearchOptionsFragment fragment){
        owner = fragment;
    }

    final LocatorSearchOptionsFragment owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.navigateBack(false);
    }
}

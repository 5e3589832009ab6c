package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Handles button clicks for the given dialog.
 */
class CancelDialogListener2 implements DialogInterface.OnClickListener {

    final CardControlAlertDevicesFragment owner;

    CancelDialogListener2(CardControlAlertDevicesFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button leaves the alert devices screen; which button was pressed is ignored.
        owner.popBack(false);
    }

}

/*
 * Any button on the alert-devices error dialog calls popBack(false) on the owning fragment,
 * because the which argument is never checked.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Handles button clicks for the given dialog.
 */
class AlertDevicesErrorDialogListener implements DialogInterface.OnClickListener {

    final CardControlAlertDevicesFragment owner;

    AlertDevicesErrorDialogListener(CardControlAlertDevicesFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.popBack(false);
    }

}

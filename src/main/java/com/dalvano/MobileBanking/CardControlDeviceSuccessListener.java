package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * OK on the saved message reports success to the alert-device screen.
 */
class CardControlDeviceSuccessListener implements DialogInterface.OnClickListener {
    final FragmentCardControlUserDeviceSettings owner;

    CardControlDeviceSuccessListener(FragmentCardControlUserDeviceSettings owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onDialogResult(true);
    }
}

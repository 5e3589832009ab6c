package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Set primary on the prompt makes this device the card's primary device.
 */
class SetPrimaryDeviceClickListener implements DialogInterface.OnClickListener {
    final CardControlManagePermissionsFragment fragment;

    SetPrimaryDeviceClickListener(CardControlManagePermissionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.setPrimaryDevice();
    }
}

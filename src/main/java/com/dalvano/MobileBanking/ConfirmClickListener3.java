package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Set primary on the prompt makes this device the card's primary device.
 */
class ConfirmClickListener3 implements DialogInterface.OnClickListener {
    final CardControlManagePermissionsFragment fragment;

    ConfirmClickListener3(CardControlManagePermissionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.setPrimaryDevice();
    }
}

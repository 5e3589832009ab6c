/*
 * A dialog button listener that finishes the camera host's activity, whichever button is pressed.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final ActivityMobileDepositCameraLegacy.CameraDialogHost host;

    FinishOnClickListener(ActivityMobileDepositCameraLegacy.CameraDialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.host.activity.finish();
    }
}

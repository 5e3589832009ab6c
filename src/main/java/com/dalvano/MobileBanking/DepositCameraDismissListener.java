/*
 * Dialog button handler that finishes the deposit camera activity it holds, which closes that
 * screen whichever dialog button was clicked.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class DepositCameraDismissListener implements DialogInterface.OnClickListener {

    final ActivityMobileDepositCameraLegacy activity;

    DepositCameraDismissListener(final ActivityMobileDepositCameraLegacy mobileDepositCameraActivity) {
        activity = mobileDepositCameraActivity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.finish();
    }
}

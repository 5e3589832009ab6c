/*
 * Dialog button handler that finishes the deposit camera activity it holds on any click, whichever
 * button was pressed.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class DepositCameraExitListener implements DialogInterface.OnClickListener {
    final ActivityMobileDepositCameraLegacy activity;

    DepositCameraExitListener(final ActivityMobileDepositCameraLegacy legacy) {
        activity = legacy;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.finish();
    }
}

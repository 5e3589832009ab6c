/*
 * Dialog button listener that finishes the mobile deposit camera activity for any button, because
 * the which argument is ignored.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {

    final ActivityMobileDepositCamera activity;

    FinishDialogListener(ActivityMobileDepositCamera activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}

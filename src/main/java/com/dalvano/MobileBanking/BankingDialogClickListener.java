/*
 * Dialog click handler that logs the user out through the stored activity for any button pressed,
 * since the which argument is never examined.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class BankingDialogClickListener implements DialogInterface.OnClickListener {

    // . Fields
    final ActivityMobileBanking activity;

    // ● Construction
    BankingDialogClickListener(ActivityMobileBanking activity) {
        this.activity = activity;
    }

    // ● OnClickListener Interface
    public void onClick(DialogInterface dialog, int which) {

        activity.logoutWithMessage(null);

    }

}

/*
 * Dialog button handler tied to an authentication callback. If it was built with reportFailure
 * true, any click logs the owning activity out with a null message. Otherwise the click does
 * nothing.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final boolean reportFailure;
    final AuthenticationCallbackHandler handler;

    ConfirmDialogListener(AuthenticationCallbackHandler authenticationCallbackHandler, boolean z) {
        this.handler = authenticationCallbackHandler;
        this.reportFailure = z;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.reportFailure) {
            this.handler.owner.activity.logoutWithMessage((String) null);
        }
    }
}

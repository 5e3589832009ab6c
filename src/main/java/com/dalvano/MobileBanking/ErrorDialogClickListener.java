/*
 * Dialog button listener that, for any button pressed, logs the user out through the owning
 * callback's fragment activity, passing a null message.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    final AuthenticatorCallback owner;

    ErrorDialogClickListener(AuthenticatorCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.activity.logoutWithMessage((String) null);
    }
}

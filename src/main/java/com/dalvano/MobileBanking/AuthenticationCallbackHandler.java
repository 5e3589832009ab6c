/*
 * Relays an authenticator's result to the login screen by showing a confirmation dialog with the
 * message, whose listener receives this handler and the session-transfer flag.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.Authenticator;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class AuthenticationCallbackHandler implements Authenticator.Callback {
    final LoginFragment owner;

    AuthenticationCallbackHandler(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String message, boolean shouldTransferSession) {
        DialogHelper.showConfirmationWithListener(
            this.owner.context,
            message,
            new ConfirmDialogListener(this, shouldTransferSession)
        );
    }
}

/*
 * Receives an authenticator result for a PinFragment and shows the message either inline on the
 * PIN screen or in a confirmation dialog.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.Authenticator;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class AuthenticatorResultCallback implements Authenticator.Callback {
    final PinFragment owner;

    AuthenticatorResultCallback(PinFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String message, boolean isInvaildPin) {
        // A false flag puts the message under the PIN entry and shakes it. A true flag opens a
        // dialog whose click listener wraps this callback.
        if (!isInvaildPin) {
            owner.pinHolder.message.setText(message);
            owner.shakePinError();
        } else {
            DialogHelper.showConfirmationWithListener(owner.activity, message, new ClearErrorClickListener(this));
        }
    }
}

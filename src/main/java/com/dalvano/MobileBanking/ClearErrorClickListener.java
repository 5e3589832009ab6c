/*
 * Dialog button handler that, whichever button was pressed, logs out through the authenticator
 * callback owner's activity, passing a null message.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class ClearErrorClickListener implements DialogInterface.OnClickListener {
    final AuthenticatorResultCallback callback;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.owner.activity.logoutWithMessage((String) null);
    }

    ClearErrorClickListener(AuthenticatorResultCallback authenticatorresultcallback) {
        super();
        callback = authenticatorresultcallback;
    }
}

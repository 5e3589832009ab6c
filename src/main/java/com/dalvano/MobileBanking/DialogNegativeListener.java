/*
 * Dialog button listener that reports a failure with a null message to the
 * SendSecurityCodeCallback it was built with.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class DialogNegativeListener implements DialogInterface.OnClickListener {

    final SecurityCodePhoneNumberFragment.SendSecurityCodeCallback host;

    DialogNegativeListener(SecurityCodePhoneNumberFragment.SendSecurityCodeCallback callback)
    {
        host = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.onFailure(null);
    }
}

/*
 * Handles OK on the login error dialog. When the retry flag, which Authenticator fills from
 * showError's logout argument, is true, the activity logs out with no message; otherwise the click
 * does nothing here.
 */
package com.dalvano.MobileBanking.Security;

import android.content.DialogInterface;

class ErrorDialogOkListener implements DialogInterface.OnClickListener
{
    final Authenticator authenticator;
    final boolean retry;

    ErrorDialogOkListener(Authenticator authenticator, boolean retry)
    {
        this.authenticator = authenticator;
        this.retry = retry;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if (retry)
        {
            authenticator.activity.logoutWithMessage(null);
        }
    }
}

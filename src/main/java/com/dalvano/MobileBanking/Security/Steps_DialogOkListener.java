/*
 * OK handler for the quick-access unavailable dialog. Any click reaches the activity through the
 * runnable's handler and authenticator, then logs out with no message.
 */
package com.dalvano.MobileBanking.Security;

import android.content.DialogInterface;

class Steps_DialogOkListener implements DialogInterface.OnClickListener
{
    final ErrorUnavailableRunnable authenticatorCallbackOwner;

    Steps_DialogOkListener(ErrorUnavailableRunnable authenticatorCallbackOwner)
    {
        this.authenticatorCallbackOwner = authenticatorCallbackOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        authenticatorCallbackOwner.handler.authenticator.activity.logoutWithMessage(null);
    }
}

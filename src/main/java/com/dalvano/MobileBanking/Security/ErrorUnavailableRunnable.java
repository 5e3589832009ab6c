/*
 * Runs on the UI thread when reading a stored quick-access token fails. It shows the quick-access
 * unavailable message, disables quick access right after showing it, and Steps_DialogOkListener
 * logs the user out when the dialog is acknowledged.
 */
package com.dalvano.MobileBanking.Security;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class ErrorUnavailableRunnable implements Runnable
{
    final SecretCallbackHandler handler;

    ErrorUnavailableRunnable(SecretCallbackHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void run()
    {
        String message = StringResource.QuickAccess_Error_Unavailable.getResourceValue();
        DialogHelper.showConfirmationWithListener(handler.authenticator.activity, message, new Steps_DialogOkListener(this));
        QuickAccess.disable(handler.authenticator.activity);
    }
}

/*
 * Shows the quick access unavailable message in a confirmation dialog on the owner's host
 * activity, with a CloseDialogListener for the button, then disables QuickAccess for that
 * activity.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class QuickAccessErrorRunnable implements Runnable
{
    final SecretResultHandler owner;

    QuickAccessErrorRunnable(final SecretResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        final String message = StringResource.QuickAccess_Error_Unavailable.getResourceValue();
        DialogHelper.showConfirmationWithListener(this.owner.host.activity, message, new CloseDialogListener(this));
        QuickAccess.disable(this.owner.host.activity);
    }
}

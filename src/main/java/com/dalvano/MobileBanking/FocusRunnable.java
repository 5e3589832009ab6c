package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Utilities.DialogHelper;

class FocusRunnable implements Runnable
{
    final LoginPasswordFragment owner;

    FocusRunnable(LoginPasswordFragment owner)
    {
        this.owner = owner;
    }

    /**
     * With fingerprint active, the field loses focus so no keyboard appears. Otherwise the
     * keyboard opens only if focus was granted. Progress is dismissed either way.
     */
    public void run()
    {
        // check if fingerprint auth is active
        if(owner.fingerprintActive)
        {
            // do not show the keyboard
            owner.passwordViewHolder.passwordField.clearFocus();
            owner.startFingerprintAuth();
        }
        else
        {
            if(owner.passwordViewHolder.passwordField.requestFocus())
            {
                DialogHelper.showKeyboard(owner.context, owner.passwordViewHolder.passwordField);
            }
        }

        // dismiss the progress dialog
        owner.context.dismissProgress();
    }
}

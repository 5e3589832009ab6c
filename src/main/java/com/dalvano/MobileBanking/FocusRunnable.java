/*
 * Runnable that prepares the password field of the owning login fragment and then always hides the
 * activity's progress.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Utilities.DialogHelper;

class FocusRunnable implements Runnable
{
    final LoginPasswordFragment owner;

    FocusRunnable(LoginPasswordFragment owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        // check if fingerprint auth is active
        if(owner.fingerprintActive)
        {
            // do not show the keyboard
            owner.vhLoginPasswordForm.password.clearFocus();
            new com.dalvano.MobileBanking.Security.Authenticator(owner.activity).authenticateBiometric();
        }
        else
        {
            // The keyboard opens only when requestFocus returns true, so a field that cannot take
            // focus leaves it closed.
            if(owner.vhLoginPasswordForm.password.requestFocus())
            {
                DialogHelper.showKeyboard(owner.context, owner.vhLoginPasswordForm.password);
            }
        }

        // dismiss the progress dialog
        owner.activity.hideProgress();
    }
}

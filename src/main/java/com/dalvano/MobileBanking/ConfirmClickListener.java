package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * OK on the "account created" dialog: clears the dialog flag and goes back to the login screen.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener
{
    final CreateAccountFragment owner;

    ConfirmClickListener(CreateAccountFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        owner.showingCompleteDialog = false;
        // The enrolment link has been followed; the sign-in that comes next opens the accounts.
        SessionState.deeplinkUri = null;
        owner.navigateBack(true);
        owner.navigateTo(LoginFragment.newInstance(), false);
    }
}

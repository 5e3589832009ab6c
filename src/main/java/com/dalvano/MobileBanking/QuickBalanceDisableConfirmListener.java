/*
 * Dialog button handler that unenrolls quick balance by calling setEnrolled(false) on the owning
 * preferences fragment, whichever button is pressed.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class QuickBalanceDisableConfirmListener implements DialogInterface.OnClickListener
{
    final QuickBalancePreferencesFragment owner;

    QuickBalanceDisableConfirmListener(QuickBalancePreferencesFragment owner) { this.owner = owner; }

    @Override
    public void onClick(DialogInterface dialog, int whichButton)
    {
        owner.setEnrolled(false);
    }
}

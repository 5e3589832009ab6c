package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Marks the owning quick balance screen as not enrolled, whichever dialog button was pressed.
 */
class DialogDismissListener2 implements DialogInterface.OnClickListener
{
    final QuickBalancePreferencesFragment owner;

    DialogDismissListener2(QuickBalancePreferencesFragment owner) { this.owner = owner; }

    @Override
    public void onClick(DialogInterface dialog, int whichButton)
    {
        owner.setEnrolled(false);
    }
}

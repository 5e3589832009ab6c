/*
 * Handles any click of the dialog button it is attached to by marking the owning preferences
 * fragment as not enrolled.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final QuickBalancePreferencesFragment2 owner;

    DialogCancelListener(QuickBalancePreferencesFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.setEnrolled(false);
    }
}

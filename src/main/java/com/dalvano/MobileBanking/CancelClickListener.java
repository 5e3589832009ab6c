package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Cancel button of the "disable quick balance" dialog: enrollment stays on and the toggle is
 * switched back on.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final QuickBalancePreferencesFragment2 owner;

    CancelClickListener(QuickBalancePreferencesFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.updateSettingsView(true);
    }
}

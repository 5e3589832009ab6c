package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Dialog button handler that always switches the owner's toggle view on.
 */
class QuickBalanceDisableCancelClickListener implements DialogInterface.OnClickListener {
    final QuickBalancePreferencesFragment owner;

    QuickBalanceDisableCancelClickListener(QuickBalancePreferencesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.updateToggleView(true);
    }
}

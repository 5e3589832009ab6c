package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final QuickAccessErrorRunnable owner;

    CloseDialogListener(final QuickAccessErrorRunnable owner) {
        this.owner = owner;
    }

    /**
     * Any button leaves the PIN screen for the full sign-in, quick access being unavailable.
     */
    public void onClick(final DialogInterface dialogInterface, final int which) {
        this.owner.owner.host.activity.returnToLogin();
    }
}

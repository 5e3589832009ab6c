package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final QuickAccessErrorRunnable owner;

    CloseDialogListener(final QuickAccessErrorRunnable owner) {
        this.owner = owner;
    }

    /**
     * Any button calls closeScreen on the activity, reached through two owner links.
     */
    public void onClick(final DialogInterface dialogInterface, final int which) {
        this.owner.owner.fragment.activity.closeScreen();
    }
}

package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Cancel on the quick access prompt only closes the dialog.
 */
class QuickAccessSetupCancelClickListener implements DialogInterface.OnClickListener {
    final SettingsFragment fragment;

    QuickAccessSetupCancelClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

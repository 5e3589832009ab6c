package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Cancel on the quick access prompt only closes the dialog.
 */
class DismissClickListener3 implements DialogInterface.OnClickListener {
    final SettingsFragment fragment;

    DismissClickListener3(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

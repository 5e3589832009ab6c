package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * No search options came back: closing the message leaves the options screen.
 */
class NoOptionsDialogListener implements DialogInterface.OnClickListener {
    final LocatorSearchOptionsFragment fragment;

    NoOptionsDialogListener(LocatorSearchOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.navigateBack(false);
    }
}

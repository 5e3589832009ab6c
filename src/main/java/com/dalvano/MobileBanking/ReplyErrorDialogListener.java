package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * The search options could not be loaded: closing the error leaves the options screen.
 */
class ReplyErrorDialogListener implements DialogInterface.OnClickListener {
    final LocatorSearchOptionsFragment fragment;

    ReplyErrorDialogListener(LocatorSearchOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.navigateBack(false);
    }
}

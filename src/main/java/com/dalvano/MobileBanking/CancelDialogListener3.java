package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class CancelDialogListener3 implements DialogInterface.OnClickListener {
    final LocatorSearchOptionsFragment fragment;

    CancelDialogListener3(LocatorSearchOptionsFragment locatorSearchOptionsFragment) {
        this.fragment = locatorSearchOptionsFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Any button leaves the options screen by navigating back, passing false.
        this.fragment.navigateBack(false);
    }
}

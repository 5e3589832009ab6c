/*
 * Dialog click listener for FragmentCardlytics: a click on whichever button it is attached to
 * turns the fragment's opt-in off.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class CardlyticsDialogListener implements DialogInterface.OnClickListener {
    final FragmentCardlytics fragment;

    CardlyticsDialogListener(final FragmentCardlytics fragment) {
        super();
        this.fragment = fragment;
    }

    public void onClick(final DialogInterface dialogInterface, final int which) {
        this.fragment.setOptIn(false);
    }
}

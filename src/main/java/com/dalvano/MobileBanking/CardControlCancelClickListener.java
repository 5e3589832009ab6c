package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * OK on the card-load error dialog leaves the add-card screen.
 */
class CardControlCancelClickListener implements DialogInterface.OnClickListener {
    final CNFragmentCardControlAddCard fragment;

    CardControlCancelClickListener(CNFragmentCardControlAddCard fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.popBack(false);
    }
}

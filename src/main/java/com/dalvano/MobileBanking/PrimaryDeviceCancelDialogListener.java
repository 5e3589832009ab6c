/*
 * Dialog button handler whose click only dismisses the dialog it belongs to, leaving the card
 * detail screen as it is.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class PrimaryDeviceCancelDialogListener implements DialogInterface.OnClickListener {
    final CardControlCardDetailFragment fragment;

    PrimaryDeviceCancelDialogListener(CardControlCardDetailFragment cardControlCardDetailFragment) {
        this.fragment = cardControlCardDetailFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

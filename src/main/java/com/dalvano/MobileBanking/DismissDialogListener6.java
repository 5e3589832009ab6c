package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Dismisses the dialog on any button; the stored fragment is not used here.
 */
class DismissDialogListener6 implements DialogInterface.OnClickListener {
    final CardControlCardDetailFragment fragment;

    DismissDialogListener6(CardControlCardDetailFragment cardControlCardDetailFragment) {
        this.fragment = cardControlCardDetailFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Closes the dialog only; the bill payment details screen stays open.
 */
class DismissDialogListener4 implements DialogInterface.OnClickListener {
    final BillPayPaymentDetailsFragment host;

    DismissDialogListener4(BillPayPaymentDetailsFragment host) {
        this.host = host;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

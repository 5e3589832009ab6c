package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final FragmentBillPayMakePayment payment;

    DismissDialogListener2(final FragmentBillPayMakePayment payment) {
        super();
        this.payment = payment;
    }

    /**
     * Only closes the dialog, whichever button was pressed.
     */
    public void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}

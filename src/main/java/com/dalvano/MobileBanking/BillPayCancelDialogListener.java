/*
 * A dialog click listener built with its bill payment fragment; a button press never touches that
 * payment, so the payment form keeps its entries.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class BillPayCancelDialogListener implements DialogInterface.OnClickListener {
    final FragmentBillPayMakePayment payment;

    BillPayCancelDialogListener(final FragmentBillPayMakePayment payment) {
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

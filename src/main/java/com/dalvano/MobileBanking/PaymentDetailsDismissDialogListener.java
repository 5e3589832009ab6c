/*
 * Closes the dialog whatever button is pressed; the host fragment is not touched.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class PaymentDetailsDismissDialogListener implements DialogInterface.OnClickListener {
    final BillPayPaymentDetailsFragment host;

    PaymentDetailsDismissDialogListener(BillPayPaymentDetailsFragment host) {
        this.host = host;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

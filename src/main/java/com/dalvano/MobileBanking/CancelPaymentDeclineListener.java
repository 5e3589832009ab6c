package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * "No" in the cancel-payment confirmation: closes the dialog and leaves the payment as it is.
 */
class CancelPaymentDeclineListener implements DialogInterface.OnClickListener {
    final FragmentBillPayPaymentDetails fragment;

    CancelPaymentDeclineListener(FragmentBillPayPaymentDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

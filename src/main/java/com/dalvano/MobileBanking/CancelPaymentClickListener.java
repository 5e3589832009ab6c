/*
 * Dialog button listener that, whichever button it is attached to, asks the bill pay details
 * fragment to cancel the payment whose id was captured at construction.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class CancelPaymentClickListener implements DialogInterface.OnClickListener {
    final FragmentBillPayPaymentDetails fragment;

    final String paymentId;

    CancelPaymentClickListener(FragmentBillPayPaymentDetails fragment, String paymentId) {
        this.fragment = fragment;
        this.paymentId = paymentId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.cancelPayment(this.paymentId);
    }
}

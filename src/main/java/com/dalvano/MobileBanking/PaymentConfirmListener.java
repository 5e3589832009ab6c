/*
 * Dialog click listener that submits the bill payment. whichButton is ignored, so any button it is
 * attached to submits.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class PaymentConfirmListener implements DialogInterface.OnClickListener {
    final FragmentBillPayMakePayment fragment;

    PaymentConfirmListener(FragmentBillPayMakePayment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        this.fragment.submitPayment();
    }
}

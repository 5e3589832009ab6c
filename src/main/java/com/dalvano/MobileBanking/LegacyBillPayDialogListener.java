/*
 * Dialog button listener that submits the payment on the legacy bill pay fragment whichever button
 * it is attached to.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class LegacyBillPayDialogListener implements DialogInterface.OnClickListener {

    final FragmentBillPayMakePaymentLegacy fragment;

    LegacyBillPayDialogListener(FragmentBillPayMakePaymentLegacy fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.submitPayment();
    }
}

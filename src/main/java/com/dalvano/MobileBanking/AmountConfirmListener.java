/*
 * Dialog click handler that keeps a deposit amount and, when a dialog button is clicked, passes
 * that amount back to the check-capture screen so it can continue.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

import java.math.BigDecimal;

class AmountConfirmListener implements DialogInterface.OnClickListener {

    final CheckCaptureScreen fragment;
    final BigDecimal amount;

    AmountConfirmListener(final CheckCaptureScreen checkCaptureScreen, final BigDecimal amountToDeposit) {
        fragment = checkCaptureScreen;
        amount = amountToDeposit;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        fragment.proceedWithAmount(amount);
    }
}

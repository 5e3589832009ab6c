/*
 * Links a dialog button to BillPayPaymentDetailsFragment, keeping the fragment from construction
 * so that a click can report the cancellation outcome to it.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Passes false to showCancelResult whichever dialog button was pressed.
 */
class ShowCancelFailureListener implements DialogInterface.OnClickListener {
    final BillPayPaymentDetailsFragment handler;

    ShowCancelFailureListener(BillPayPaymentDetailsFragment handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.handler.showCancelResult(false);
    }
}

/*
 * Dialog button handler that submits the owning transfer fragment's transfer, whichever button it
 * is attached to.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class CashAdvanceConfirmClickListener implements DialogInterface.OnClickListener {
    final TransferFragment owner;

    CashAdvanceConfirmClickListener(TransferFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.submitTransfer();
    }
}

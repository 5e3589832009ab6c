/*
 * Dialog button listener that holds an amount and, when clicked, has the transfer fragment execute
 * a transfer for it; which button was pressed is ignored.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

import java.math.BigDecimal;

class AmountClickListener implements DialogInterface.OnClickListener {

    final TransferFragment fragment;
    final BigDecimal amount;

    AmountClickListener(TransferFragment transferfragment, BigDecimal bigdecimal) {
        fragment = transferfragment;
        amount = bigdecimal;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        fragment.executeTransfer(amount);
    }
}

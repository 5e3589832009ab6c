/*
 * When a dialog button is clicked, whichever button index it is, hands the stored item key to the
 * host fragment's cancelPayment.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class DialogItemClickListener implements DialogInterface.OnClickListener {
    final String itemKey;
    final BillPayPaymentDetailsFragment host;

    DialogItemClickListener(BillPayPaymentDetailsFragment host, String itemKey){
        this.host = host;
        this.itemKey = itemKey;
    }

    @Override
    public void onClick(DialogInterface d, int i) {
        host.cancelPayment(itemKey);
    }
}

/*
 * Dialog button listener that navigates the bill pay payment details fragment back, passing false,
 * regardless of which button was pressed.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class PaymentCancelResultExitListener implements DialogInterface.OnClickListener
{
    private final FragmentBillPayPaymentDetails owner;

    PaymentCancelResultExitListener(FragmentBillPayPaymentDetails owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.owner.navigateBack(false);
    }
}

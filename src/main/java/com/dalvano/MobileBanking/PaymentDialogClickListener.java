/*
 * Dialog button handler that first navigates back from the payment screen and then opens the next
 * screen based on payment type. For AddPayment, it opens payee details when the new bill pay
 * interface is enabled and the legacy bill pay screen otherwise; any other type opens the payment
 * activity screen.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPay;

class PaymentDialogClickListener implements DialogInterface.OnClickListener
{
    final FragmentBillPayMakePayment payment;

    PaymentDialogClickListener(FragmentBillPayMakePayment payment)
    {
        this.payment = payment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        payment.navigateBack(true);

        if(payment.paymentType == FragmentBillPayMakePayment.PaymentType.AddPayment) {
            if( BillPay.getConfig().isNewBillPayInterfaceEnabled() ) {
                PayeeDetailsFragment fragment = PayeeDetailsFragment.newInstance(payment.payee);
                payment.navigateTo(fragment, true);
            } else {
                payment.navigateTo(FragmentBillPayLegacy.newInstance(), false);
            }
        } else {
            payment.navigateTo(FragmentBillPayPaymentActivity.newInstance(), true);
        }
    }
}

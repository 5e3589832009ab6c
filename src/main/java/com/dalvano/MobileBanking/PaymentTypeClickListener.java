/*
 * Dialog button handler for the legacy make-payment screen that first navigates back and then
 * opens a follow-up screen chosen by the payment type.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPay;

class PaymentTypeClickListener implements DialogInterface.OnClickListener {
   final FragmentBillPayMakePaymentLegacy fragment;

   PaymentTypeClickListener(FragmentBillPayMakePaymentLegacy fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      fragment.navigateBack(true);

      // AddPayment goes to the new or the legacy bill-pay screen depending on the config flag;
      // every other type opens the pending-payments activity list.
      if (fragment.paymentType == FragmentBillPayMakePaymentLegacy.PaymentType.AddPayment) {
         if (BillPay.getConfig().isNewBillPayInterfaceEnabled())
            fragment.navigateTo(FragmentBillPay.newInstance(), false);
         else
            fragment.navigateTo(FragmentBillPayLegacy.newInstance(), false);
      } else {
         fragment.navigateTo(FragmentBillPayPaymentActivityLegacy.createInstance(FragmentBillPayPaymentActivityLegacy.PaymentActivityType.PendingPayments), true);
      }
   }
}

package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.JsonObjects.BillPayerPayee;
import com.dalvano.MobileBanking.JsonObjects.OCRBillPayImageReply;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPay;

/**
 * The older bill pay home: the same payees and photo bill pay, with pending payments and payment
 * history instead of payment activity. Tapping a payee goes straight to the payment form.
 */
public class FragmentBillPayLegacy extends FragmentBillPay
{
    public static FragmentBillPayLegacy newInstance()
    {
        FragmentBillPayLegacy fragment = new FragmentBillPayLegacy();
        fragment.feature = new BillPay();
        return fragment;
    }

    @Override
    boolean isLegacy()
    {
        return true;
    }

    @Override
    void showPayee(BillPayerPayee payee)
    {
        navigateTo(FragmentBillPayMakePaymentLegacy.newInstance(payee), true);
    }

    @Override
    void payFromPhoto(BillPayerPayee payee, OCRBillPayImageReply ocrReply)
    {
        navigateTo(FragmentBillPayMakePaymentLegacy.newInstance(payee, ocrReply), true);
    }
}

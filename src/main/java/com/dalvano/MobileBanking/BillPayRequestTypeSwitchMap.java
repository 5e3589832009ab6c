/*
 * Maps FragmentBillPay.RequestType ordinals to switch case numbers: StatusRequest gives 1,
 * OCRBillPayRequest gives 2 and any other constant 0. A NoSuchFieldError for a missing constant is
 * ignored, leaving its slot at 0.
 */
package com.dalvano.MobileBanking;

class BillPayRequestTypeSwitchMap {

    static final int requestTypeCases[];

    static {
        requestTypeCases = new int[FragmentBillPay.RequestType.values().length];
        try {
            requestTypeCases[FragmentBillPay.RequestType.StatusRequest.ordinal()] = 1;
        } catch (NoSuchFieldError nosuchfielderror) { }
        try {
            requestTypeCases[FragmentBillPay.RequestType.OCRBillPayRequest.ordinal()] = 2;
        } catch (NoSuchFieldError nosuchfielderror1) { }
    }
}

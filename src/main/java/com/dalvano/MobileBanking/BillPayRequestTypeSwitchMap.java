package com.dalvano.MobileBanking;

/**
 * Maps each RequestType ordinal to a case number: StatusRequest is 1 and OCRBillPayRequest is 2.
 */
class BillPayRequestTypeSwitchMap {

    static final int $SwitchMap$com$dalvano$MobileBanking$FragmentBillPay$RequestType[];

    static {
        $SwitchMap$com$dalvano$MobileBanking$FragmentBillPay$RequestType = new int[FragmentBillPay.RequestType.values().length];
        // A constant missing at runtime is skipped, and its slot stays 0.
        try {
            $SwitchMap$com$dalvano$MobileBanking$FragmentBillPay$RequestType[FragmentBillPay.RequestType.StatusRequest.ordinal()] = 1;
        } catch (NoSuchFieldError nosuchfielderror) { }
        try {
            $SwitchMap$com$dalvano$MobileBanking$FragmentBillPay$RequestType[FragmentBillPay.RequestType.OCRBillPayRequest.ordinal()] = 2;
        } catch (NoSuchFieldError nosuchfielderror1) { }
    }
}

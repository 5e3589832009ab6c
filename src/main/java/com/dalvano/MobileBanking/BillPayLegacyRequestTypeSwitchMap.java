package com.dalvano.MobileBanking;

/**
 * Maps RequestType ordinals to case numbers: StatusRequest is 1 and OCRBillPayRequest is 2. Every
 * other constant stays 0.
 */
class BillPayLegacyRequestTypeSwitchMap {
    static final int[] $SwitchMap$com$dalvano$MobileBanking$FragmentBillPayLegacy$RequestType = new int[FragmentBillPayLegacy.RequestType.values().length];

    static {
        // A missing enum constant throws NoSuchFieldError, and catching it leaves that slot at 0.
        try {
            $SwitchMap$com$dalvano$MobileBanking$FragmentBillPayLegacy$RequestType[FragmentBillPayLegacy.RequestType.StatusRequest.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$dalvano$MobileBanking$FragmentBillPayLegacy$RequestType[FragmentBillPayLegacy.RequestType.OCRBillPayRequest.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}

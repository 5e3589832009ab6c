/*
 * Maps FragmentBillPayLegacy.RequestType ordinals to switch case numbers: StatusRequest gets 1,
 * OCRBillPayRequest gets 2, and any other type stays 0.
 */
package com.dalvano.MobileBanking;

class BillPayLegacyRequestTypeSwitchMap {
    static final int[] requestTypeCases = new int[FragmentBillPayLegacy.RequestType.values().length];

    static {
        // A swallowed NoSuchFieldError leaves that entry at 0.
        try {
            requestTypeCases[FragmentBillPayLegacy.RequestType.StatusRequest.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            requestTypeCases[FragmentBillPayLegacy.RequestType.OCRBillPayRequest.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}

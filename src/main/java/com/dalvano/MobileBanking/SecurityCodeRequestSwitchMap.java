package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Data.Types.SecurityCodeRequestType;

/**
 * Maps each SecurityCodeRequestType ordinal to a fixed case number from 1 to 3; constants not
 * listed here stay 0.
 */
class SecurityCodeRequestSwitchMap {
    static final int[] idMap;
    static {
        idMap = new int[SecurityCodeRequestType.values().length];
        // NoSuchFieldError is swallowed so the map still loads if a listed constant no longer
        // exists in the enum.
        try {
            idMap[SecurityCodeRequestType.ForgotPasswordMobile.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            idMap[SecurityCodeRequestType.ForgotUsernameMobile.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            idMap[SecurityCodeRequestType.UnrecognizedDeviceMobile.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}

/*
 * Maps each SecurityCodeRequestType by ordinal to a case number: ForgotPasswordMobile 1,
 * ForgotUsernameMobile 2, UnrecognizedDeviceMobile 3, and every other constant 0. A constant
 * missing at run time raises NoSuchFieldError, which is caught, so its slot stays 0.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Data.Types.SecurityCodeRequestType;

class SecurityCodeRequestSwitchMap {
    static final int[] securityCodeRequestTypeCases;
    static {
        securityCodeRequestTypeCases = new int[SecurityCodeRequestType.values().length];
        try {
            securityCodeRequestTypeCases[SecurityCodeRequestType.ForgotPasswordMobile.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            securityCodeRequestTypeCases[SecurityCodeRequestType.ForgotUsernameMobile.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            securityCodeRequestTypeCases[SecurityCodeRequestType.UnrecognizedDeviceMobile.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}

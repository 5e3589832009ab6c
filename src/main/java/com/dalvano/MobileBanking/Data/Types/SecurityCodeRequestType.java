/*
 * Identifies the kind of security code request from a string by comparing each constant's stored
 * value while ignoring case.
 */
package com.dalvano.MobileBanking.Data.Types;

public enum SecurityCodeRequestType {
    UnrecognizedDeviceMobile("UnrecognizedDeviceMobile"),
    ForgotUsernameMobile ("ForgotUsernameMobile"),
    ForgotPasswordMobile("ForgotPasswordMobile"),
    Unknown("Unknown");

    private String mRequestType;

    private SecurityCodeRequestType(String value) {
        this.mRequestType = value;
    }

    public  static SecurityCodeRequestType getEnum(String value) {
        for(SecurityCodeRequestType requestType : values()) {
            if (requestType.toString().equalsIgnoreCase(value))
                return requestType;
        }
        // Null or unmatched input returns Unknown; because Unknown's stored string is "Unknown",
        // that literal maps here as well.
        return Unknown;
    }

    public String toString(){
        return mRequestType;
    }
}

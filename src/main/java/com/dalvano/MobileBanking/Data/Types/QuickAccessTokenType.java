/*
 * Maps quick access token type strings to constants, ignoring case when matching.
 */
package com.dalvano.MobileBanking.Data.Types;

public enum QuickAccessTokenType {
    AuthenticationToken("AuthenticationToken"),
    BiometricToken("BiometricToken");

    private String mStringValue;

    private QuickAccessTokenType(String value) {
        this.mStringValue = value;
    }

    public static QuickAccessTokenType getEnum(String value) {
        for(QuickAccessTokenType type : values()) {
            if (value != null && type.toString().equalsIgnoreCase(value)) {
                return type;
            }
        }
        // Unlike the other getEnum methods shown, there is no default constant: null or unmatched
        // input returns null, so callers must check the result before using it.
        return null;
    }

    public String toString(){
        return mStringValue;
    }
}

/*
 * Resolves the case-style names camel, lower or upper to constants ignoring letter case, falling
 * back to Unknown.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

public enum CaseType {

    Camel("camel"),
    Lower("lower"),
    Upper("upper"),
    Unknown("unknown");

    private String mValue;

    CaseType(String value) {
        mValue = value;
    }

    public static CaseType getEnum(String value) {
        for (CaseType type : CaseType.values()) {
            if (type.toString().equalsIgnoreCase(value)) {
                return type;
            }
        }

        // Null or other names, e.g. "title", give Unknown.
        return Unknown;
    }

    @Override
    public String toString() {
        return mValue;
    }
}

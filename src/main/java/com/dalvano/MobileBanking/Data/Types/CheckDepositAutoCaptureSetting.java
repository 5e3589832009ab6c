package com.dalvano.MobileBanking.Data.Types;

/**
 * Parses the check deposit auto-capture setting from a string by matching each constant's stored
 * string while ignoring case.
 */
public enum CheckDepositAutoCaptureSetting {
    Disabled("Disabled"),
    ManualByDefault("ManualByDefault"),
    AutoByDefault("AutoByDefault");

    private String mStringValue;

    private CheckDepositAutoCaptureSetting(String value) {
        mStringValue = value;
    }

    public static CheckDepositAutoCaptureSetting getEnum(String value) {
        for(CheckDepositAutoCaptureSetting setting : values()) {
            if (setting.toString().equalsIgnoreCase(value))
                return setting;
        }
        // Unrecognized or null values fall back to Disabled instead of null.
        return Disabled;
    }

    public String toString(){
        return mStringValue;
    }
}

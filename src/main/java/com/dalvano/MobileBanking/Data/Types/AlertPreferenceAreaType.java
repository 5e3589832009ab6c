package com.dalvano.MobileBanking.Data.Types;

/**
 * Converts alert preference area strings to enum constants and back: toString yields the stored
 * string, which getEnum matches while ignoring case.
 */
public enum AlertPreferenceAreaType {
    Authorization("Authorization"),
    Cycle("Cycle"),
    NonMonetary("NonMonetary"),
    Control("Control"),
    Unknown("");


    private String mAreaType;

    private AlertPreferenceAreaType(String value) {
        mAreaType = value;
    }

    public static AlertPreferenceAreaType getEnum(String value) {
        for(AlertPreferenceAreaType areaType : values()) {
            if (areaType.toString().equalsIgnoreCase(value))
                return areaType;
        }
        // Null or unrecognized strings resolve to Unknown instead of throwing.
        return Unknown;
    }

    public String toString(){
        return mAreaType;
    }
}

package com.dalvano.MobileBanking.Data.Types;

/**
 * Maps short data-type codes to enum constants. The codes differ from the constant names, so
 * getEnum("Bool") returns Boolean while getEnum("Boolean") returns Unknown.
 */
public enum AlertPreferenceDataType {
    Boolean("Bool"),
    Currency("Currency"),
    Integer("Int"),
    String("Text"),
    DateTime("DateTime"),
    Time("Time"),
    Unknown("");

    private String mDataType;

    private AlertPreferenceDataType(String value) {
        mDataType = value;
    }

    public static AlertPreferenceDataType getEnum(String value) {
        for(AlertPreferenceDataType dataType : values()) {
            if (dataType.toString().equalsIgnoreCase(value))
                return dataType;
        }
        // Every unmatched or null value ends here.
        return Unknown;
    }

    public String toString(){
        return mDataType;
    }
}

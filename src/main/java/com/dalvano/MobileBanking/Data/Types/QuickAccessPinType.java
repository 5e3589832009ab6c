/*
 * Parses the quick access PIN type from a string, ignoring case.
 */
package com.dalvano.MobileBanking.Data.Types;

public enum QuickAccessPinType {
    AlphaNumeric("alphanumeric"),
    Numeric ("numeric");

    private String mStringValue;

    private QuickAccessPinType(String value) {
        this.mStringValue = value;
    }

    public  static QuickAccessPinType getEnum(String value) {
        for(QuickAccessPinType pinType : values()) {
            // The null check skips matching, so a null value falls through like any unmatched
            // string and yields Numeric.
            if (value != null && pinType.toString().equalsIgnoreCase(value))
                return pinType;
        }
        return Numeric;
    }

    public String toString(){
        return mStringValue;
    }
}

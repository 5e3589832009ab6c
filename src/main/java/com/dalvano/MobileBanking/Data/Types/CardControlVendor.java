/*
 * Resolves the card control vendor from a string by comparing each constant's stored value while
 * ignoring case. One stored value is cased differently from its constant name, and the
 * case-insensitive match still accepts it. Null or unmatched input returns Unknown.
 */
package com.dalvano.MobileBanking.Data.Types;

public enum CardControlVendor {
    OnDot("Ondot"),
    PSCU("PSCU"),
    Unknown("");

    private String mCardControlVendor;

    private CardControlVendor(String value) {
        this.mCardControlVendor = value;
    }

    public static CardControlVendor getEnum(String value) {
        for(CardControlVendor cardControlVendor : values()) {
            if (cardControlVendor.toString().equalsIgnoreCase(value))
                return cardControlVendor;
        }
        return Unknown;
    }

    public String toString(){
        return mCardControlVendor;
    }
}

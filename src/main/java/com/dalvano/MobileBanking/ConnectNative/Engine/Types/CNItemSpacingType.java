/*
 * Maps item-spacing strings such as "itemSpacingLarge" to constants by case-insensitive
 * comparison, defaulting to ItemSpacingNone.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

public enum CNItemSpacingType {
    ItemSpacingNone("itemSpacingNone"),
    ItemSpacingSmall("itemSpacingSmall"),
    ItemSpacingMedium("itemSpacingMedium"),
    ItemSpacingLarge("itemSpacingLarge");

    CNItemSpacingType(String value) {
        mValue = value;
    }

    public static CNItemSpacingType getEnum(String value) {
        for (CNItemSpacingType type : CNItemSpacingType.values()) {
            if (type.toString().equalsIgnoreCase(value)) {
                return type;
            }
        }

        // Null or unmatched input means no spacing, e.g. "itemspacingxl" gives ItemSpacingNone.
        return ItemSpacingNone;
    }

    @Override
    public String toString() {
        return mValue;
    }

    private String mValue;
}

/*
 * Maps the size codes S, M, L and XL to constants by comparing the whole string ignoring case,
 * defaulting to Medium.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

public enum ScreenSizeType {
    Small("S"),
    Medium("M"),
    Large("L"),
    XLarge("XL");

    private String mValue;

    ScreenSizeType(String value) {
        mValue = value;
    }

    public static ScreenSizeType getEnum(String value) {
        for (ScreenSizeType type : ScreenSizeType.values()) {
            if (type.toString().equalsIgnoreCase(value)) {
                return type;
            }
        }

        // Unmatched input such as "XXL" or null defaults to Medium, while "xl" matches XLarge
        // rather than Large because the comparison is whole-string.
        return Medium;
    }

    @Override
    public String toString() {
        return mValue;
    }
}

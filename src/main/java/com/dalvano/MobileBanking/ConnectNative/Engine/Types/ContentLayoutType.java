/*
 * Maps the layout strings centered, left and split to constants by case-insensitive match, with
 * Left as the default.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

public enum ContentLayoutType {
    Centered("centered"),
    Left("left"),
    Split("split");

    ContentLayoutType(String value) {
        mStringValue = value;
    }

    public static ContentLayoutType getEnum(String value) {
        for (ContentLayoutType contentLayoutType : ContentLayoutType.values()) {
            if (contentLayoutType.toString().equalsIgnoreCase(value)) {
                return contentLayoutType;
            }
        }

        // Unknown or null values fall back to Left, so "right" maps to Left.
        return Left;
    }

    @Override
    public String toString() {
        return mStringValue;
    }

    private String mStringValue;
}

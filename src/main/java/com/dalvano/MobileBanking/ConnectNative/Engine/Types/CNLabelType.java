/*
 * Resolves text-style names like "title1" or "largeTitle" to constants by case-insensitive match,
 * with Undefined as the fallback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

public enum CNLabelType {
    Body("body"),
    Callout("callout"),
    Caption1("caption1"),
    Caption2("caption2"),
    Footnote("footnote"),
    Headline("headline"),
    LargeTitle("largeTitle"),
    SubHeadline("subHeadline"),
    Title1("title1"),
    Title2("title2"),
    Title3("title3"),
    Undefined("");

    private String mValue;

    CNLabelType(String value) {
        mValue = value;
    }

    /**
     * Scans constants in declaration order and returns the first whose string equals the input
     * ignoring case, so "LARGETITLE" yields LargeTitle.
     */
    public static CNLabelType getEnum(String value) {
        for (CNLabelType type : CNLabelType.values()) {
            if (type.toString().equalsIgnoreCase(value)) {
                return type;
            }
        }

        // Null or unknown names such as "title4" return Undefined.
        return Undefined;
    }

    @Override
    public String toString() {
        return mValue;
    }
}

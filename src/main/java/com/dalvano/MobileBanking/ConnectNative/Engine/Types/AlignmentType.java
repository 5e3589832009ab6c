/*
 * Maps alignment strings to constants by case-insensitive match on each constant's stored string,
 * returning Unknown when nothing matches.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

public enum AlignmentType {

    Start("start"),
    Left("left"),
    End("end"),
    Right("right"),
    Unknown("unknown");

    private String mValue;

    AlignmentType(String value) {
        mValue = value;
    }

    public static AlignmentType getEnum(String value) {
        for (AlignmentType type : AlignmentType.values()) {
            if (type.toString().equalsIgnoreCase(value)) {
                return type;
            }
        }

        // Null or unmatched input lands here, e.g. "CENTER" gives Unknown.
        return Unknown;
    }

    @Override
    public String toString() {
        return mValue;
    }
}

package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

/**
 * The names are the week-mask strings; the ordinal indexes the day values of the occurrence
 * template.
 */
public enum DayOfWeek {
    Sunday,
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Weekday;

    /**
     * Matches the name case-insensitively. Unmatched or null input gives null.
     */
    public static DayOfWeek getEnum(String value) {
        for (DayOfWeek type : DayOfWeek.values()) {
            if (type.toString().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}

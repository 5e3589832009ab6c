/*
 * Lists the schedule frequencies, each tied to the text it shows and parses.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

public enum ScheduleFrequencyType {
    OneTime("One-Time"),
    Daily("Daily"),
    Weekly("Weekly"),
    Monthly("Monthly"),
    Yearly("Yearly");

    private String mFrequencyType;

    ScheduleFrequencyType(String frequencyType) {
        mFrequencyType = frequencyType;
    }

    /**
     * Matches the display text case-insensitively. Unmatched or null input gives null.
     */
    public static ScheduleFrequencyType getEnum(String value) {
        // Compares against toString, which returns the display text. So "one-time" matches
        // OneTime, while the constant name "OneTime" gives null.
        for (ScheduleFrequencyType type : ScheduleFrequencyType.values()) {
            if (type.toString().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return mFrequencyType;
    }
}

package com.dalvano.MobileBanking.Data.Types;

/**
 * Maps card control time period strings to constants such as OneHour or TwentyFourHours, ignoring
 * case when matching.
 */
public enum CardControlTimePeriod {
    None(""),
    OneHour("OneHour"),
    FourHours("FourHours"),
    EightHours("EightHours"),
    TwentyFourHours("TwentyFourHours");


    private String mTimePeriod;

    private CardControlTimePeriod(String value) {
        mTimePeriod = value;
    }

    public static CardControlTimePeriod getEnum(String value) {
        for(CardControlTimePeriod timePeriod : values()) {
            if (timePeriod.toString().equalsIgnoreCase(value))
                return timePeriod;
        }
        // Null or unrecognized strings give None, so callers always receive a constant rather than
        // null.
        return None;
    }

    public String toString(){
        return mTimePeriod;
    }
}

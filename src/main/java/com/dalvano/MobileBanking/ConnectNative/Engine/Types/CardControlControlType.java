/*
 * Maps card-control strings to control types. Each constant carries several strings, its
 * camel-case name plus one or two codes, and lookup returns the first constant any of whose
 * strings matches the input ignoring case.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

public enum CardControlControlType {
    AgeRestricted("ageRestricted", "C04T08"),
    ATM("atm", "C03T05"),
    DepartmentStore("departmentStore", "C04T00"),
    ECommerce("eCommerce", "C03T01"),
    Entertainment("entertainment", "C04T01"),
    GasStation("gasStation", "C04T02"),
    Grocery("grocery", "C04T03"),
    Household("household", "C04T04"),
    InStore("inStore", "C03T00"),
    MailPhoneOrder("mailPhoneOrder", "C03T02"),
    /**
     * Other carries three strings, so "other", "C03T07" and "C04T09" all resolve to it.
     */
    Other("other", "C03T07", "C04T09"),
    PersonalCare("personalCare", "C04T05"),
    Recurring("recurring", "C03T04"),
    Restaurant("restaurant", "C04T06"),
    Travel("travel", "C04T07");

    /**
     * The varargs array holds every string this constant answers to in getEnum, name first and
     * codes after.
     */
    CardControlControlType(String... exceptions) {
        mStringArrayValue = exceptions;
    }

    public static CardControlControlType getEnum(String value) {
        for (CardControlControlType controlType : CardControlControlType.values()) {
            // Checks every string of each constant, e.g. "c04t03" matches Grocery and "atm"
            // matches ATM.
            for (String eachExceptionString : controlType.toStringArray()) {
                if (eachExceptionString.equalsIgnoreCase(value)) {
                    return controlType;
                }
            }
        }
        // Null or unmatched input maps to Other, the same constant returned for its explicit
        // strings.
        return Other;
    }

    private String[] toStringArray() {
        return mStringArrayValue;
    }

    private String[] mStringArrayValue;
}

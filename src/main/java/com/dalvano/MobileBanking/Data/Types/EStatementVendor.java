/*
 * Converts e-statement vendor codes into enum constants; getEnum tries each constant's string in
 * declaration order while ignoring case.
 */
package com.dalvano.MobileBanking.Data.Types;

public enum EStatementVendor {
    BIT("BIT"),
    BOTH("BOTH"),
    DataMail("DataMail"),
    EDOLOGIC("EDOLOGIC"),
    EPL("EPL"),
    IDS("IDS"),
    ProfitStarSim("ProfitStarSim"),
    PSI("PSI"),
    REED("REED"),
    Unknown("");

    private String mValue;

    private EStatementVendor(String value) {
        this.mValue = value;
    }

    public static EStatementVendor getEnum(String value) {
        for(EStatementVendor vendor : values()) {
            if (vendor.toString().equalsIgnoreCase(value))
                return vendor;
        }
        // Falls back to Unknown for null or unmatched codes, so a caller never receives null.
        return Unknown;
    }

    public String toString(){
        return mValue;
    }
}

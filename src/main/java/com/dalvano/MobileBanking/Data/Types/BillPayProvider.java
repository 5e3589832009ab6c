package com.dalvano.MobileBanking.Data.Types;

/**
 * Identifies the bill pay provider from a string. getEnum compares each constant's stored name
 * while ignoring case, so any casing of a provider name matches; null or unknown names yield
 * Unknown.
 */
public enum BillPayProvider {
    Metavante("Metavante"),
    PayLynx("PayLynx"),
    iPay("iPay"),
    Unknown("");

    private String mProvider;

    BillPayProvider(String value) {
        mProvider = value;
    }

    public static BillPayProvider getEnum(String value) {
        for(BillPayProvider provider : BillPayProvider.values()) {
            if (provider.toString().equalsIgnoreCase(value))
                return provider;
        }
        return Unknown;
    }

    @Override
    public String toString(){
        return mProvider;
    }
}

/*
 * Maps card info provider strings to constants. The stored strings do not always match the
 * constant names, so getEnum compares toString values, not names.
 */
package com.dalvano.MobileBanking.Data.Types;

public enum CardInfoProvider {
    None("None"),
    EzCardInfo("EzCardInfo"),
    FiservCPS("FiservCps"),
    Generic("generic"),
    PSCU("Pscu"),
    PSCU_AP_Pilot("PscuAccessPointPilot"),
    PSCU_AP_Production("PscuAccessPointProduction"),
    TMG("Tmg");

    private String mProvider;

    private CardInfoProvider(String value) {
        this.mProvider = value;
    }

    public static CardInfoProvider getEnum(String value) {
        for(CardInfoProvider provider : values()) {
            if (provider.toString().equalsIgnoreCase(value))
                return provider;
        }
        // Null or unmatched input returns None; matching ignores case, so "Generic" resolves to
        // Generic even though the stored string is lowercase.
        return None;
    }

    public String toString(){
        return mProvider;
    }
}

/*
 * Maps account type text to its constant, ignoring case; Loan is the only type.
 */
package com.dalvano.MobileBanking.Data.Types;

public enum QuickBalanceAccountType {
    Loan("Loan");

    private String mStringValue;

    private QuickBalanceAccountType(String value) {
        this.mStringValue = value;
    }

    /**
     * Null or unmatched input returns null.
     */
    public static QuickBalanceAccountType getEnum(String value) {
        for(QuickBalanceAccountType type : values()) {
            // Matching is on toString(), the stored text, so "loan" and "LOAN" both give Loan.
            if (value != null && type.toString().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    public String toString(){
        return mStringValue;
    }
}

/*
 * Maps transaction filter labels to constants ignoring case; the label for All is the phrase "All
 * Transactions", not "All".
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

public enum TransactionFilterType {
    All("All Transactions"),
    Check("Check"),
    Deposit("Deposit"),
    Withdrawal("Withdrawal");

    private String mValue;

    TransactionFilterType(String value) {
        mValue = value;
    }

    public static TransactionFilterType getEnum(String value) {
        for (TransactionFilterType type : TransactionFilterType.values()) {
            if (type.toString().equalsIgnoreCase(value)) {
                return type;
            }
        }

        // Unmatched or null labels fall back to All, so the bare word "All" also reaches All, by
        // this path.
        return All;
    }

    @Override
    public String toString() {
        return mValue;
    }
}

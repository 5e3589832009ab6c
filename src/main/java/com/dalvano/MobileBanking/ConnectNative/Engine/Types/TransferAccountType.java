/*
 * Classifies transfer accounts from type strings such as "crossLoan", matched ignoring case with
 * Unknown as the fallback, and flags the cross-account kinds.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

public enum TransferAccountType {
    Share("share"),
    Loan("loan"),
    CrossCard("crossCard"),
    CrossLoan("crossLoan"),
    CrossShare("crossShare"),
    Linked("linked"),
    Unknown("unknown");

    private String mTransferAccountType;

    TransferAccountType(String transferAccountType) {
        mTransferAccountType = transferAccountType;
    }

    public static TransferAccountType getEnum(String type) {
        for (TransferAccountType transferAccountType : TransferAccountType.values()) {
            if (transferAccountType.toString().equalsIgnoreCase(type)) {
                return transferAccountType;
            }
        }

        // Null or unlisted types, e.g. "card", give Unknown.
        return Unknown;
    }

    /**
     * True only for CrossShare, CrossLoan and CrossCard; Share, Loan, Linked and Unknown all
     * return false.
     */
    public boolean isCrossAccount() {
        return (this == CrossShare || this == CrossLoan || this == CrossCard);
    }

    @Override
    public String toString() {
        return mTransferAccountType;
    }
}

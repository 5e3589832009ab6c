/*
 * Converts card registration status strings to constants through a case-insensitive search over
 * each constant's stored string, returning Unknown when nothing matches.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

public enum CardControlCardRegistrationStatus {
    Unknown("Unknown"),
    Added("Added"),
    Pending("Pending"),
    NotAdded("NotAdded");

    CardControlCardRegistrationStatus(String status) {
        mStatus = status;
    }

    /**
     * For example "notadded" yields NotAdded, while null or "removed" falls through to Unknown.
     */
    public static CardControlCardRegistrationStatus getEnum(String status) {
        for (CardControlCardRegistrationStatus cardRegistrationStatus : CardControlCardRegistrationStatus.values()) {
            if (cardRegistrationStatus.toString().equalsIgnoreCase(status)) {
                return cardRegistrationStatus;
            }
        }

        return Unknown;
    }

    @Override
    public String toString() {
        return mStatus;
    }

    private String mStatus;
}

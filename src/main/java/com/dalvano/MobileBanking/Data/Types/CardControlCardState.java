/*
 * Parses card states from strings while ignoring case, so "active" gives Active and toString
 * returns the stored spelling.
 */
package com.dalvano.MobileBanking.Data.Types;

public enum CardControlCardState {
    Unknown("Unknown"),
    Active("Active"),
    Closed("Closed"),
    Restricted("Restricted");

    private String mState;

    private CardControlCardState(String value) {
        mState = value;
    }

    public static CardControlCardState getEnum(String value) {
        for(CardControlCardState cardState : values()) {
            if (cardState.toString().equalsIgnoreCase(value))
                return cardState;
        }

        // Unmatched or null input returns Unknown, which is also what the literal string "Unknown"
        // matches.
        return Unknown;
    }

    public String toString(){
        return mState;
    }
}

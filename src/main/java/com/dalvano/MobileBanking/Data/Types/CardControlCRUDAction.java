package com.dalvano.MobileBanking.Data.Types;

/**
 * Translates card control action codes into CRUD constants; getEnum matches the stored strings,
 * not the constant names.
 */
public enum CardControlCRUDAction {
    /**
     * The stored code is "ADD", so getEnum("ADD") yields CREATE while getEnum("CREATE") yields
     * UNKNOWN.
     */
    CREATE("ADD"),
    READ("READ"),
    UPDATE("UPDATE"),
    DELETE("DELETE"),
    UNKNOWN("");

    private String mCRUDAction;

    private CardControlCRUDAction(String value) {
        mCRUDAction = value;
    }

    public static CardControlCRUDAction getEnum(String value) {
        for(CardControlCRUDAction cardControlCRUDAction : values()) {
            if (cardControlCRUDAction.toString().equalsIgnoreCase(value))
                return cardControlCRUDAction;
        }

        return UNKNOWN;
    }

    public String toString(){
        return mCRUDAction;
    }
}

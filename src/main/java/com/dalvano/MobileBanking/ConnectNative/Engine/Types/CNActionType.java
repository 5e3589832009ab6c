package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

public enum CNActionType {
    SelectTheme;

    /**
     * Matches the name case-insensitively. Unmatched or null input gives null.
     */
    public static CNActionType getEnum(String value) {
        for (CNActionType type : CNActionType.values()) {
            if (type.toString().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}

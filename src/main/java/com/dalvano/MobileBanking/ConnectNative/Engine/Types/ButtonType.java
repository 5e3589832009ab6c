/*
 * Single-constant enum whose lookup compares the input, ignoring case, with the string "Generic".
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

public enum ButtonType {

    Generic("Generic");

    private String mButtonType;

    ButtonType(String buttonType) {
        mButtonType = buttonType;
    }

    public static ButtonType getEnum(String type) {
        for (ButtonType buttonType : ButtonType.values()) {
            if (buttonType.toString().equalsIgnoreCase(type)) {
                return buttonType;
            }
        }

        // Every input, matched or not and including null, yields Generic, since it is the only
        // constant.
        return Generic;
    }

    @Override
    public String toString() {
        return mButtonType;
    }
}

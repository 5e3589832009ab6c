/*
 * Holds one control's code, label and on/off flag. The type is never stored; it comes from the
 * code. Only the flag has a setter, so the code and label stay as they were filled in.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CardControlControlType;

/**
 * One merchant-type or transaction-type control of a card: its code (C03Txx/C04Txx), label and
 * enabled flag. It can be cloned and parceled.
 */
public class CNCardControlControl implements Parcelable, Cloneable {

    private String code;

    private String displayLabel;

    private boolean isEnabled;

    /**
     * Parsed from the code on every call, so the type always follows the code. What an unknown
     * code gives depends on CardControlControlType.getEnum.
     */
    public CardControlControlType getType() { return CardControlControlType.getEnum(code); }

    public String getCode() { return code; }

    public String getDisplayLabel() { return displayLabel; }

    public boolean isEnabled() { return isEnabled; }

    public void setEnabled(boolean enabled) { isEnabled = enabled; }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: code, label, then the flag written as 1 or
        // 0.
        dest.writeString(code);
        dest.writeString(displayLabel);
        dest.writeInt(isEnabled ? 1 : 0);
    }

    public static final Creator<CNCardControlControl> CREATOR = new CardControlControlCreator();

    public CNCardControlControl() {}

    @Override
    public final CNCardControlControl clone() {
        try {
            // A shallow copy is complete here, since the fields are two immutable strings and a
            // boolean.
            return (CNCardControlControl) super.clone();
        } catch (CloneNotSupportedException e) {
            return new CNCardControlControl();
        }
    }

    CNCardControlControl(Parcel in) {
        this.code = in.readString();
        this.displayLabel = in.readString();
        this.isEnabled = in.readInt() == 1;
    }
}

/*
 * Holds one transaction type entry (code, bit position, display label, enabled flag) as a
 * Parcelable. It mirrors the merchant type model field for field. Parcel writing and reading use
 * the same fixed order and the same inverted boolean encoding. clone copies the fields, and a
 * static comparator supports sorting.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

public class CardControlTxnType implements Parcelable, Cloneable {

    private String code;

    private int bitPosition;

    /**
     * Package-private, so classes in this package may assign the label without the setter.
     */
    String displayLabel;

    private boolean isEnabled;

    public int getBitPosition() { return bitPosition; }

    public String getCode() { return code; }

    public String getDisplayLabel() { return displayLabel; }

    public boolean isEnabled() { return isEnabled; }

    public void setBitPosition(int bitPosition) { this.bitPosition = bitPosition; }

    public void setCode(String code) { this.code = code; }

    public void setDisplayLabel(String displayLabel) { this.displayLabel = displayLabel; }

    public void setIsEnabled(boolean enabled) { isEnabled = enabled; }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeInt(bitPosition);
        dest.writeString(displayLabel);
        // Enabled is written as 0 and disabled as 1; the constructor below reads 0 as enabled.
        dest.writeInt(isEnabled ? 0 : 1);
    }

    public static final Creator<CardControlTxnType> CREATOR = new CardControlTxnTypeCreator();

    public static final Comparator<CardControlTxnType> TxnTypeComparator = new CardControlTxnTypeComparator();

    public CardControlTxnType() {}

    @Override
    public final CardControlTxnType clone(){
        try
        {
            return (CardControlTxnType)super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            return new CardControlTxnType();
        }
    }

    CardControlTxnType(Parcel in) {
        this.code           = in.readString();
        this.bitPosition    = in.readInt();
        this.displayLabel   = in.readString();
        // 0 decodes to enabled, matching writeToParcel.
        this.isEnabled      = in.readInt() == 0;
    }
}

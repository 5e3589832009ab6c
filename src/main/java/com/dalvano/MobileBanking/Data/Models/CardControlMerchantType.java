/*
 * Holds one merchant category entry (code, bit position, display label and enabled flag) and
 * passes it between Android components as a Parcelable. writeToParcel writes the four fields in a
 * fixed order, and the Parcel constructor must read them back in that same order. clone gives a
 * field-by-field copy, and a shared static comparator is exposed for sorting lists of these
 * entries.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

public class CardControlMerchantType implements Parcelable, Cloneable {

    private String code;

    private int bitPosition;

    /**
     * Package-private, so other classes in this package can set the label directly without calling
     * the setter.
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
    public final int describeContents() {return 0;}

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeInt(bitPosition);
        dest.writeString(displayLabel);
        // Enabled is written as 0 and disabled as 1; the Parcel constructor maps 0 back to
        // enabled.
        dest.writeInt(isEnabled ? 0 : 1);
    }

    public static final Creator<CardControlMerchantType> CREATOR = new CardControlMerchantTypeCreator();

    public static final Comparator<CardControlMerchantType> MerchantTypeComparator = new CardControlMerchantTypeComparator();

    public CardControlMerchantType(){}

    @Override
    public final CardControlMerchantType clone(){
        try
        {
            return (CardControlMerchantType)super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            return new CardControlMerchantType();
        }
    }

    CardControlMerchantType(Parcel in) {
        this.code           = in.readString();
        this.bitPosition    = in.readInt();
        this.displayLabel   = in.readString();
        // Reads 0 as enabled, the inverse of the usual convention, to match writeToParcel.
        this.isEnabled      = in.readInt() == 0;
    }
}

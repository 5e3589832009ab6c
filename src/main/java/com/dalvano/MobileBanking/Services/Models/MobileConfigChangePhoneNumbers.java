package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Phone-number change settings. The parcel holds enabled, then allowForeignPhoneNumbers, then
 * requiredField. A change to the order in writeToParcel without the same change in the constructor
 * misreads every later field.
 */
public class MobileConfigChangePhoneNumbers implements Parcelable {
    //region Member Variables
    private String requiredField;
    private boolean enabled;
    private boolean allowForeignPhoneNumbers;
    //endregion

    //region Public Functions
    public String getRequiredField() { return requiredField; }
    public boolean isEnabled() { return enabled; }
    public boolean isForeignPhoneNumbersAllowed() { return allowForeignPhoneNumbers; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setForeignPhoneNumbersAllowed(boolean allowed) { this.allowForeignPhoneNumbers = allowed; }
    public void setRequiredField(String requiredField) { this.requiredField = requiredField; }
    //endregion

    //region Parcelable
    //Describe the kinds of special objects contained in this Parcelable's marshaled representation.
    //Typically 0 or CONTENTS_FILE_DESCRIPTOR.
    @Override
    public final int describeContents() { return 0; }

    /**
     * Flatten this object in to a Parcel.
     * @param dest - The Parcel in which the object should be written.
     * @param flags - Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // true is written as 0 and false as 1. The constructor treats only 0 as true, so the two
        // flags must keep this encoding.
        dest.writeInt(enabled ? 0 : 1);
        dest.writeInt(allowForeignPhoneNumbers ? 0 : 1);
        dest.writeString(requiredField);
    }

    public static final Parcelable.Creator<MobileConfigChangePhoneNumbers> CREATOR = new MobileConfigChangePhoneNumbersCreator();

    private static class MobileConfigChangePhoneNumbersCreator implements Creator<MobileConfigChangePhoneNumbers> {
        public MobileConfigChangePhoneNumbers createFromParcel(Parcel source) { return new MobileConfigChangePhoneNumbers(source); }
        public MobileConfigChangePhoneNumbers[] newArray(int size) { return new MobileConfigChangePhoneNumbers[size]; }
    }

    public MobileConfigChangePhoneNumbers() { }

    /**
     * The two readInt calls rely on the order in writeToParcel: enabled first, then
     * allowForeignPhoneNumbers.
     */
    MobileConfigChangePhoneNumbers(Parcel in) {
        enabled = (in.readInt() == 0);
        allowForeignPhoneNumbers = (in.readInt() == 0);
        requiredField = in.readString();
    }
    //endregion
}

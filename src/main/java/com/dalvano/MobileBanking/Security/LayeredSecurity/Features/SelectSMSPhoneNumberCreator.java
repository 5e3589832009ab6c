package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds SelectSMSPhoneNumber from a parcel, reading fields in the order they were written.
 */
final class SelectSMSPhoneNumberCreator implements Parcelable.Creator<SelectSMSPhoneNumber> {

    @Override
    public SelectSMSPhoneNumber createFromParcel(Parcel source) {
        return new SelectSMSPhoneNumber(source);
    }

    @Override
    public SelectSMSPhoneNumber[] newArray(int size) {
        return new SelectSMSPhoneNumber[size];
    }

}

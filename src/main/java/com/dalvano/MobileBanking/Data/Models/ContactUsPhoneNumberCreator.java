package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * Contact US Phone number Creator class. Used for restoring instances from a Parcel.
 ***/
final class ContactUsPhoneNumberCreator implements Parcelable.Creator<ContactUsPhoneNumber> {
    @Override
    public ContactUsPhoneNumber createFromParcel(Parcel in) {
        // Delegates to the Parcel constructor, which must read fields in the same order they were
        // written.
        return new ContactUsPhoneNumber(in);
    }

    @Override
    public ContactUsPhoneNumber[] newArray(int size) {
        return new ContactUsPhoneNumber[size];
    }
}

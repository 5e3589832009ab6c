package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ContactUs from a parcel, reading fields in the order they were written.
 */
final class ContactUsCreator implements Parcelable.Creator<ContactUs> {

    @Override
    public ContactUs createFromParcel(Parcel source) {
        return new ContactUs(source);
    }

    @Override
    public ContactUs[] newArray(int size) {
        return new ContactUs[size];
    }

}

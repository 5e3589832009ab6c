/*
 * Parcelable.Creator for ContactUsPhoneHour: createFromParcel delegates to the Parcel constructor,
 * and newArray gives a typed array of the requested size.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactUsPhoneHourCreator implements Parcelable.Creator<ContactUsPhoneHour> {
    @Override
    public ContactUsPhoneHour createFromParcel(Parcel in) {
        return new ContactUsPhoneHour(in);
    }

    @Override
    public ContactUsPhoneHour[] newArray(int size) {
        return new ContactUsPhoneHour[size];
    }
}

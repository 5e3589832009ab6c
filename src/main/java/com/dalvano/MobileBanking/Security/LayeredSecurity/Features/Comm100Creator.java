/*
 * Parcelable.Creator for Comm100: createFromParcel hands the Parcel to the Comm100 Parcel
 * constructor, and newArray returns a null-filled array.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class Comm100Creator implements Parcelable.Creator<Comm100> {

    @Override
    public Comm100 createFromParcel(Parcel source) {
        return new Comm100(source);
    }

    @Override
    public Comm100[] newArray(int size) {
        return new Comm100[size];
    }

}

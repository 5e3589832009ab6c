package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Rates from a parcel, reading fields in the order they were written.
 */
final class RatesCreator implements Parcelable.Creator<Rates> {

    @Override
    public Rates createFromParcel(Parcel source) {
        return new Rates(source);
    }

    @Override
    public Rates[] newArray(int size) {
        return new Rates[size];
    }

}

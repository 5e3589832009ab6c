/*
 * Rebuilds MobileConfigAccountOpenings objects from a Parcel by passing it to the model's Parcel
 * constructor, and allocates typed arrays of them for Android's Parcelable machinery.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigAccountOpeningsCreator implements Parcelable.Creator<MobileConfigAccountOpenings> {
    @Override
    public MobileConfigAccountOpenings createFromParcel(Parcel source) { return new MobileConfigAccountOpenings(source); }

    @Override
    public MobileConfigAccountOpenings[] newArray(int size) { return new MobileConfigAccountOpenings[size]; }
}

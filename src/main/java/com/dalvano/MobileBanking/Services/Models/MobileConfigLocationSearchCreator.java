/*
 * Rebuilds MobileConfigLocationSearch instances from a Parcel via the model's Parcel constructor,
 * and allocates sized arrays of them when Android unparcels arrays.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigLocationSearchCreator implements Parcelable.Creator<MobileConfigLocationSearch> {
    @Override
    public MobileConfigLocationSearch createFromParcel(Parcel source) { return new MobileConfigLocationSearch(source); }

    @Override
    public MobileConfigLocationSearch[] newArray(int size) { return new MobileConfigLocationSearch[size]; }
}

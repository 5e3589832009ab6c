/*
 * Rebuilds MobileConfigAccountOpeningsMini objects from a Parcel and allocates arrays of them, as
 * the Parcelable.Creator that Android calls when unparceling.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type Mobile config account openings mini creator.
 */
final class MobileConfigAccountOpeningsMiniCreator implements Parcelable.Creator<MobileConfigAccountOpeningsMini> {

    @Override
    public MobileConfigAccountOpeningsMini createFromParcel(Parcel source) {
        // Reads nothing itself; the model's Parcel constructor consumes the fields.
        return new MobileConfigAccountOpeningsMini(source);
    }

    @Override
    public MobileConfigAccountOpeningsMini[] newArray(int size) {
        // Every slot of the new array starts out null.
        return new MobileConfigAccountOpeningsMini[size];
    }
}

/*
 * Backs LocationSearchOptions.CREATOR: createFromParcel runs the protected Parcel constructor, and
 * newArray allocates a typed array of nulls.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationSearchOptionsCreator implements Parcelable.Creator<LocationSearchOptions> {
    @Override
    public LocationSearchOptions createFromParcel(Parcel in) {
        // Makes a new object on each call, so nothing is shared.
        return new LocationSearchOptions(in);
    }

    @Override
    public LocationSearchOptions[] newArray(int size) {
        return new LocationSearchOptions[size];
    }
}

/*
 * Acts as LocationSearch.CREATOR, rebuilding instances from a Parcel through the protected
 * constructor that reads Feature state.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationSearchCreator implements Parcelable.Creator<LocationSearch> {
    @Override
    public LocationSearch createFromParcel(Parcel in) {
        return new LocationSearch(in);
    }

    @Override
    public LocationSearch[] newArray(int size) {
        // Slots start null.
        return new LocationSearch[size];
    }
}

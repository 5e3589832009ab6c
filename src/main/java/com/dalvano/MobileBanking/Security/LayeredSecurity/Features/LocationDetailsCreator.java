/*
 * Supplies LocationDetails.CREATOR, turning a Parcel back into a LocationDetails through its
 * protected Parcel constructor.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationDetailsCreator implements Parcelable.Creator<LocationDetails> {
    @Override
    public LocationDetails createFromParcel(Parcel in) {
        return new LocationDetails(in);
    }

    @Override
    public LocationDetails[] newArray(int size) {
        // Elements are null until filled.
        return new LocationDetails[size];
    }
}

/*
 * Rebuilds a MobileConfigCardControlCardLocations from a Parcel by passing the Parcel to its
 * constructor, and allocates null-filled MobileConfigCardControlCardLocations arrays of the size
 * that the Parcelable framework caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigCardControlCardLocationsCreator implements Parcelable.Creator<MobileConfigCardControlCardLocations> {
    @Override
    public MobileConfigCardControlCardLocations createFromParcel(Parcel source) {
        return new MobileConfigCardControlCardLocations(source);
    }

    @Override
    public MobileConfigCardControlCardLocations[] newArray(int size) {
        return new MobileConfigCardControlCardLocations[size];
    }
}

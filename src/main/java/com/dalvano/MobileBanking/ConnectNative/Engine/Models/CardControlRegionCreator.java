/*
 * Recreates CNCardControlRegion instances by passing the Parcel to their Parcel constructor, and
 * makes empty typed arrays at whatever size the Parcelable framework requests.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlRegionCreator implements Parcelable.Creator<CNCardControlRegion> {
    @Override
    public CNCardControlRegion createFromParcel(Parcel source) {
        return new CNCardControlRegion(source);
    }

    @Override
    public CNCardControlRegion[] newArray(int size) {
        return new CNCardControlRegion[size];
    }
}

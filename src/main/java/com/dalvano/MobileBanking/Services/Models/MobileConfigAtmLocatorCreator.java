/*
 * Rebuilds a MobileConfigAtmLocator from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigAtmLocator arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigAtmLocatorCreator implements Parcelable.Creator<MobileConfigAtmLocator> {
    @Override
    public MobileConfigAtmLocator createFromParcel(Parcel source) {
        return new MobileConfigAtmLocator(source);
    }

    @Override
    public MobileConfigAtmLocator[] newArray(int size) {
        return new MobileConfigAtmLocator[size];
    }
}

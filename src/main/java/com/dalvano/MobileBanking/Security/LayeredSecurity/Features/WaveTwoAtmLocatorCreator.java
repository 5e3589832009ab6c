package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds WaveTwoAtmLocator from a parcel, reading fields in the order they were written.
 */
final class WaveTwoAtmLocatorCreator implements Parcelable.Creator<WaveTwoAtmLocator> {

    @Override
    public WaveTwoAtmLocator createFromParcel(Parcel source) {
        return new WaveTwoAtmLocator(source);
    }

    @Override
    public WaveTwoAtmLocator[] newArray(int size) {
        return new WaveTwoAtmLocator[size];
    }

}

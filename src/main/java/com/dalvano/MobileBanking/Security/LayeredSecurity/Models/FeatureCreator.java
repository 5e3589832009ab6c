package com.dalvano.MobileBanking.Security.LayeredSecurity.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Feature from a parcel, reading fields in the order they were written.
 */
final class FeatureCreator implements Parcelable.Creator<Feature> {

    @Override
    public Feature createFromParcel(Parcel source) {
        return new Feature(source);
    }

    @Override
    public Feature[] newArray(int size) {
        return new Feature[size];
    }

}

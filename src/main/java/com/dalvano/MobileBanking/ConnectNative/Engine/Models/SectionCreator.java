package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Section through its Parcel constructor; newArray returns a typed array of that size.
 */
final class SectionCreator implements Parcelable.Creator<Section> {
    @Override
    public Section createFromParcel(Parcel source) {
        return new Section(source);
    }

    @Override
    public Section[] newArray(int size) {
        return new Section[size];
    }
}

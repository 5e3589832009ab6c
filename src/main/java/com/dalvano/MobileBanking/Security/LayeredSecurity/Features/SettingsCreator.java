package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Settings from a parcel, reading fields in the order they were written.
 */
final class SettingsCreator implements Parcelable.Creator<Settings> {

    @Override
    public Settings createFromParcel(Parcel source) {
        return new Settings(source);
    }

    @Override
    public Settings[] newArray(int size) {
        return new Settings[size];
    }

}

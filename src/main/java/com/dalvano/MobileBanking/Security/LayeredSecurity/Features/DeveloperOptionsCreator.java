package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds DeveloperOptions from a parcel, reading fields in the order they were written.
 */
final class DeveloperOptionsCreator implements Parcelable.Creator<DeveloperOptions> {

    @Override
    public DeveloperOptions createFromParcel(Parcel source) {
        return new DeveloperOptions(source);
    }

    @Override
    public DeveloperOptions[] newArray(int size) {
        return new DeveloperOptions[size];
    }

}

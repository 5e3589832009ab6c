package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Welcome from a parcel, reading fields in the order they were written.
 */
final class WelcomeCreator implements Parcelable.Creator<Welcome> {

    @Override
    public Welcome createFromParcel(Parcel source) {
        return new Welcome(source);
    }

    @Override
    public Welcome[] newArray(int size) {
        return new Welcome[size];
    }

}

/*
 * A package-private Parcelable.Creator that rebuilds Help from a Parcel and makes arrays of nulls.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class HelpCreator implements Parcelable.Creator<Help> {
    @Override
    public Help createFromParcel(Parcel source) {
        return new Help(source);
    }

    @Override
    public Help[] newArray(int size) {
        return new Help[size];
    }
}

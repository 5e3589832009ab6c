/*
 * Parcelable.Creator for ConnectNative: createFromParcel hands the Parcel to the ConnectNative
 * Parcel constructor, and newArray returns a null-filled array of that size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class ConnectNativeCreator implements Parcelable.Creator<ConnectNative> {

    @Override
    public ConnectNative createFromParcel(Parcel source) {
        return new ConnectNative(source);
    }

    @Override
    public ConnectNative[] newArray(int size) {
        return new ConnectNative[size];
    }

}

/*
 * Android Parcelable creator that rebuilds Update objects from a Parcel and allocates Update
 * arrays.
 */
package com.dalvano.MobileBanking.ConnectNative.Updates.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AboutUsCreator implements Parcelable.Creator<Update> {
    @Override
    public Update createFromParcel(Parcel source) { return new Update(source); }

    @Override
    public Update[] newArray(int size) { return new Update[size]; }
}

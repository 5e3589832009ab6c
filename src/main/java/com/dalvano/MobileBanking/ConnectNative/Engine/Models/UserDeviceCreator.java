/*
 * Unparcels CNUserDevice by delegating every read to its Parcel constructor, and returns empty
 * CNUserDevice arrays of the requested size.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class UserDeviceCreator implements Parcelable.Creator<CNUserDevice> {
    @Override
    public CNUserDevice createFromParcel(Parcel source) {
        return new CNUserDevice(source);
    }

    @Override
    public CNUserDevice[] newArray(int size) {
        return new CNUserDevice[size];
    }
}

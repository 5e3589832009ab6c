package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds UserDevicesAdd from a parcel, reading fields in the order they were written.
 */
final class UserDevicesAddCreator implements Parcelable.Creator<UserDevicesAdd> {

    @Override
    public UserDevicesAdd createFromParcel(Parcel source) {
        return new UserDevicesAdd(source);
    }

    @Override
    public UserDevicesAdd[] newArray(int size) {
        return new UserDevicesAdd[size];
    }

}

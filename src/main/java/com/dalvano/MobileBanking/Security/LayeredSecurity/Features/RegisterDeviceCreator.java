/*
 * Parcelable.Creator for RegisterDevice: createFromParcel hands the Parcel to the RegisterDevice
 * Parcel constructor, and newArray returns a null-filled array of that size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class RegisterDeviceCreator implements Parcelable.Creator<RegisterDevice> {

    @Override
    public RegisterDevice createFromParcel(Parcel source) {
        return new RegisterDevice(source);
    }

    @Override
    public RegisterDevice[] newArray(int size) {
        return new RegisterDevice[size];
    }

}

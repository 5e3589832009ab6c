/*
 * Rebuilds a MobileConfigSecuritySettings from a Parcel by passing the Parcel to its constructor,
 * and allocates null-filled MobileConfigSecuritySettings arrays of the size that the caller
 * requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigSecuritySettingsCreator implements Parcelable.Creator<MobileConfigSecuritySettings> {
    @Override
    public MobileConfigSecuritySettings createFromParcel(Parcel source) {
        return new MobileConfigSecuritySettings(source);
    }

    @Override
    public MobileConfigSecuritySettings[] newArray(int size) {
        return new MobileConfigSecuritySettings[size];
    }
}

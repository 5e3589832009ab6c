/*
 * Rebuilds a MobileConfigSettings from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigSettings arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigSettingsCreator implements Parcelable.Creator<MobileConfigSettings> {
    @Override
    public MobileConfigSettings createFromParcel(Parcel source) {
        return new MobileConfigSettings(source);
    }

    @Override
    public MobileConfigSettings[] newArray(int size) {
        return new MobileConfigSettings[size];
    }
}

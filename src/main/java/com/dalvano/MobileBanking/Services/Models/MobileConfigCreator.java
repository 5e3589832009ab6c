/*
 * Rebuilds MobileConfig from a Parcel by handing the Parcel to its Parcel constructor, and returns
 * null-filled MobileConfig arrays of the asked size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigCreator implements Parcelable.Creator<MobileConfig> {
    @Override
    public MobileConfig createFromParcel(Parcel source) {
        return new MobileConfig(source);
    }

    @Override
    public MobileConfig[] newArray(int size) {
        return new MobileConfig[size];
    }
}

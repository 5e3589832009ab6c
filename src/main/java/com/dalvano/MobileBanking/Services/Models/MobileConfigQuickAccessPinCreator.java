/*
 * Rebuilds a MobileConfigQuickAccessPin from a Parcel by passing the Parcel to its constructor,
 * and allocates null-filled MobileConfigQuickAccessPin arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigQuickAccessPinCreator implements Parcelable.Creator<MobileConfigQuickAccessPin> {
    @Override
    public MobileConfigQuickAccessPin createFromParcel(Parcel source) {
        return new MobileConfigQuickAccessPin(source);
    }

    @Override
    public MobileConfigQuickAccessPin[] newArray(int size) {
        return new MobileConfigQuickAccessPin[size];
    }
}

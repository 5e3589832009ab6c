/*
 * Rebuilds a MobileConfigPINChange from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigPINChange arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigPINChangeCreator implements Parcelable.Creator<MobileConfigPINChange> {
    @Override
    public MobileConfigPINChange createFromParcel(Parcel source) {
        return new MobileConfigPINChange(source);
    }

    @Override
    public MobileConfigPINChange[] newArray(int size) {
        return new MobileConfigPINChange[size];
    }
}

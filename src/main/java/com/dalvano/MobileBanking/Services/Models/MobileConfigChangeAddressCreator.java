/*
 * Rebuilds a MobileConfigChangeAddress from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigChangeAddress arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigChangeAddressCreator implements Parcelable.Creator<MobileConfigChangeAddress> {
    @Override
    public MobileConfigChangeAddress createFromParcel(Parcel source) {
        return new MobileConfigChangeAddress(source);
    }

    @Override
    public MobileConfigChangeAddress[] newArray(int size) {
        return new MobileConfigChangeAddress[size];
    }
}

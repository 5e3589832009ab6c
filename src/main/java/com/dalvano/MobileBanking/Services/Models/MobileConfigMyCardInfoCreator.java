/*
 * Rebuilds a MobileConfigMyCardInfo from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigMyCardInfo arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigMyCardInfoCreator implements Parcelable.Creator<MobileConfigMyCardInfo> {
    @Override
    public MobileConfigMyCardInfo createFromParcel(Parcel source) {
        return new MobileConfigMyCardInfo(source);
    }

    @Override
    public MobileConfigMyCardInfo[] newArray(int size) {
        return new MobileConfigMyCardInfo[size];
    }
}

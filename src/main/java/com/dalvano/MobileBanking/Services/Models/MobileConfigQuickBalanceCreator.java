/*
 * Rebuilds a MobileConfigQuickBalance from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigQuickBalance arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigQuickBalanceCreator implements Parcelable.Creator<MobileConfigQuickBalance> {
    @Override
    public MobileConfigQuickBalance createFromParcel(Parcel source) {
        return new MobileConfigQuickBalance(source);
    }

    @Override
    public MobileConfigQuickBalance[] newArray(int size) {
        return new MobileConfigQuickBalance[size];
    }
}

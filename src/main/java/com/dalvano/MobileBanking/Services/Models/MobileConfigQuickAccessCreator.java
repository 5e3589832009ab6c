/*
 * Rebuilds a MobileConfigQuickAccess from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigQuickAccess arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigQuickAccessCreator implements Parcelable.Creator<MobileConfigQuickAccess> {
    @Override
    public MobileConfigQuickAccess createFromParcel(Parcel source) {
        return new MobileConfigQuickAccess(source);
    }

    @Override
    public MobileConfigQuickAccess[] newArray(int size) {
        return new MobileConfigQuickAccess[size];
    }
}

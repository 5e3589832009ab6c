/*
 * Rebuilds SubAccountDisplayInfo by passing the Parcel to that type's Parcel constructor, and
 * returns null-filled arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class SubAccountDisplayInfoCreator implements Parcelable.Creator<SubAccountDisplayInfo> {
    @Override
    public SubAccountDisplayInfo createFromParcel(Parcel source) {
        return new SubAccountDisplayInfo(source);
    }

    @Override
    public SubAccountDisplayInfo[] newArray(int size) {
        return new SubAccountDisplayInfo[size];
    }
}

/*
 * Rebuilds a MobileConfigSecurityPermissionLevels from a Parcel by passing the Parcel to its
 * constructor, and allocates null-filled MobileConfigSecurityPermissionLevels arrays of the size
 * that the Parcelable framework caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigSecurityPermissionLevelsCreator implements Parcelable.Creator<MobileConfigSecurityPermissionLevels> {
    @Override
    public MobileConfigSecurityPermissionLevels createFromParcel(Parcel source) {
        return new MobileConfigSecurityPermissionLevels(source);
    }

    @Override
    public MobileConfigSecurityPermissionLevels[] newArray(int size) {
        return new MobileConfigSecurityPermissionLevels[size];
    }
}

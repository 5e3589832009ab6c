/*
 * Unmarshals TieredAccessPermission by handing the Parcel to the type's Parcel constructor, and
 * allocates null-filled TieredAccessPermission arrays of a given size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class TieredAccessPermissionCreator implements Parcelable.Creator<TieredAccessPermission> {
    @Override
    public TieredAccessPermission createFromParcel(Parcel source) {
        return new TieredAccessPermission(source);
    }

    @Override
    public TieredAccessPermission[] newArray(int size) {
        return new TieredAccessPermission[size];
    }
}

/*
 * Unparcels MobileConfigTieredAccessAdmin by passing the source Parcel straight to its
 * constructor, and builds typed arrays of the requested size for Android's parcel machinery.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigTieredAccessAdminCreator implements Parcelable.Creator<MobileConfigTieredAccessAdmin> {
    @Override
    public MobileConfigTieredAccessAdmin createFromParcel(Parcel source) {
        return new MobileConfigTieredAccessAdmin(source);
    }

    @Override
    public MobileConfigTieredAccessAdmin[] newArray(int size) {
        return new MobileConfigTieredAccessAdmin[size];
    }
}

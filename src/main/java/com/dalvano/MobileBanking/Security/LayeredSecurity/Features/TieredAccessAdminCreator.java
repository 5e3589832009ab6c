/*
 * Parcelable.Creator for TieredAccessAdmin: createFromParcel hands the Parcel to that class's
 * Parcel constructor, and newArray returns a null-filled array of the requested size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class TieredAccessAdminCreator implements Parcelable.Creator<TieredAccessAdmin> {

    @Override
    public TieredAccessAdmin createFromParcel(Parcel source) {
        return new TieredAccessAdmin(source);
    }

    @Override
    public TieredAccessAdmin[] newArray(int size) {
        return new TieredAccessAdmin[size];
    }

}

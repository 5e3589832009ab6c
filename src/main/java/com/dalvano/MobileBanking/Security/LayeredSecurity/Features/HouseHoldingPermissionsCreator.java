/*
 * Parcelable creator for HouseHoldingPermissions: createFromParcel passes the Parcel to that
 * class's Parcel constructor, and newArray returns an all-null array of the requested size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class HouseHoldingPermissionsCreator implements Parcelable.Creator<HouseHoldingPermissions> {

    @Override
    public HouseHoldingPermissions createFromParcel(Parcel source) {
        return new HouseHoldingPermissions(source);
    }

    @Override
    public HouseHoldingPermissions[] newArray(int size) {
        return new HouseHoldingPermissions[size];
    }
}

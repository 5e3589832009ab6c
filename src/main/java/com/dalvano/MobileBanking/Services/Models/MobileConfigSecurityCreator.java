/*
 * Rebuilds a MobileConfigSecurity from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigSecurity arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigSecurityCreator implements Parcelable.Creator<MobileConfigSecurity> {
    @Override
    public MobileConfigSecurity createFromParcel(Parcel source) {
        return new MobileConfigSecurity(source);
    }

    @Override
    public MobileConfigSecurity[] newArray(int size) {
        return new MobileConfigSecurity[size];
    }
}

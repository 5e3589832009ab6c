/*
 * Rebuilds a MobileConfigSecurityAppShield from a Parcel by passing the Parcel to its constructor,
 * and allocates null-filled MobileConfigSecurityAppShield arrays of the size that the caller
 * requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigSecurityAppShieldCreator implements Parcelable.Creator<MobileConfigSecurityAppShield> {
    @Override
    public MobileConfigSecurityAppShield createFromParcel(Parcel source) {
        return new MobileConfigSecurityAppShield(source);
    }

    @Override
    public MobileConfigSecurityAppShield[] newArray(int size) {
        return new MobileConfigSecurityAppShield[size];
    }
}

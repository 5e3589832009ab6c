/*
 * Rebuilds a MobileConfigSecurityBiometricsFaceUnlock from a Parcel by passing the Parcel to its
 * constructor, and allocates null-filled MobileConfigSecurityBiometricsFaceUnlock arrays of the
 * size that the Parcelable framework caller requests, one slot each.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigSecurityBiometricsFaceUnlockCreator implements Parcelable.Creator<MobileConfigSecurityBiometricsFaceUnlock> {
    @Override
    public MobileConfigSecurityBiometricsFaceUnlock createFromParcel(Parcel source) {
        return new MobileConfigSecurityBiometricsFaceUnlock(source);
    }

    @Override
    public MobileConfigSecurityBiometricsFaceUnlock[] newArray(int size) {
        return new MobileConfigSecurityBiometricsFaceUnlock[size];
    }
}

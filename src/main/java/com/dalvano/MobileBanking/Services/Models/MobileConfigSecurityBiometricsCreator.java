/*
 * Rebuilds a MobileConfigSecurityBiometrics from a Parcel by passing the Parcel to its
 * constructor, and allocates null-filled MobileConfigSecurityBiometrics arrays of the size the
 * Parcelable framework caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigSecurityBiometricsCreator implements Parcelable.Creator<MobileConfigSecurityBiometrics> {
    @Override
    public MobileConfigSecurityBiometrics createFromParcel(Parcel source) {
        return new MobileConfigSecurityBiometrics(source);
    }

    @Override
    public MobileConfigSecurityBiometrics[] newArray(int size) {
        return new MobileConfigSecurityBiometrics[size];
    }
}

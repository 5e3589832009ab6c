/*
 * Rebuilds an AuthenticationMethodCheck from a Parcel by passing the Parcel to its constructor,
 * and allocates null-filled AuthenticationMethodCheck arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AuthenticationMethodCheckCreator implements Parcelable.Creator<AuthenticationMethodCheck> {
    @Override
    public AuthenticationMethodCheck createFromParcel(Parcel source) {
        return new AuthenticationMethodCheck(source);
    }

    @Override
    public AuthenticationMethodCheck[] newArray(int size) {
        return new AuthenticationMethodCheck[size];
    }
}

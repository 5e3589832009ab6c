/*
 * Rebuilds an AuthenticationLogin from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled AuthenticationLogin arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AuthenticationLoginCreator implements Parcelable.Creator<AuthenticationLogin> {
    @Override
    public AuthenticationLogin createFromParcel(Parcel source) {
        return new AuthenticationLogin(source);
    }

    @Override
    public AuthenticationLogin[] newArray(int size) {
        return new AuthenticationLogin[size];
    }
}

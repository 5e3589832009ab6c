/*
 * Rebuilds an AuthenticationAction from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled AuthenticationAction arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AuthenticationActionCreator implements Parcelable.Creator<AuthenticationAction> {
    @Override
    public AuthenticationAction createFromParcel(Parcel source) {
        return new AuthenticationAction(source);
    }

    @Override
    public AuthenticationAction[] newArray(int size) {
        return new AuthenticationAction[size];
    }
}

/*
 * Rebuilds a MobileConfigAuthentication from a Parcel by passing the Parcel to its constructor,
 * and allocates null-filled MobileConfigAuthentication arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigAuthenticationCreator implements Parcelable.Creator<MobileConfigAuthentication> {
    @Override
    public MobileConfigAuthentication createFromParcel(Parcel source) {
        return new MobileConfigAuthentication(source);
    }

    @Override
    public MobileConfigAuthentication[] newArray(int size) {
        return new MobileConfigAuthentication[size];
    }
}

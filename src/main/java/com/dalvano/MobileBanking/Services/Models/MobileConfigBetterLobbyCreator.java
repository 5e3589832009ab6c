/*
 * Rebuilds a MobileConfigBetterLobby from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigBetterLobby arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigBetterLobbyCreator implements Parcelable.Creator<MobileConfigBetterLobby> {
    @Override
    public MobileConfigBetterLobby createFromParcel(Parcel source) {
        return new MobileConfigBetterLobby(source);
    }

    @Override
    public MobileConfigBetterLobby[] newArray(int size) {
        return new MobileConfigBetterLobby[size];
    }
}

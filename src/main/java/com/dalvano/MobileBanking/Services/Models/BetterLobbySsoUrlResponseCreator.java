/*
 * Rebuilds a BetterLobbySsoUrlResponse from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled BetterLobbySsoUrlResponse arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class BetterLobbySsoUrlResponseCreator implements Parcelable.Creator<BetterLobbySsoUrlResponse> {
    @Override
    public BetterLobbySsoUrlResponse createFromParcel(Parcel source) {
        return new BetterLobbySsoUrlResponse(source);
    }

    @Override
    public BetterLobbySsoUrlResponse[] newArray(int size) {
        return new BetterLobbySsoUrlResponse[size];
    }
}

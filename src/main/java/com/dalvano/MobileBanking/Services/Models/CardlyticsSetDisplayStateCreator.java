/*
 * Rebuilds a CardlyticsSetDisplayState from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled CardlyticsSetDisplayState arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class CardlyticsSetDisplayStateCreator implements Parcelable.Creator<CardlyticsSetDisplayState> {
    @Override
    public CardlyticsSetDisplayState createFromParcel(Parcel source) {
        return new CardlyticsSetDisplayState(source);
    }

    @Override
    public CardlyticsSetDisplayState[] newArray(int size) {
        return new CardlyticsSetDisplayState[size];
    }
}

/*
 * Rebuilds CardControlRegion instances from a Parcel by delegating to the model's Parcel
 * constructor; newArray returns a null-filled array of the requested size.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlRegionCreator implements Parcelable.Creator<CardControlRegion> {
    @Override
    public CardControlRegion createFromParcel(Parcel in) {
        return new CardControlRegion(in);
    }

    @Override
    public CardControlRegion[] newArray(int size) {
        return new CardControlRegion[size];
    }
}

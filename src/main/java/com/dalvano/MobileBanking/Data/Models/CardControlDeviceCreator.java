/*
 * Parcelable factory for CardControlDevice: createFromParcel delegates to the model's Parcel
 * constructor, and newArray returns an array of the given size holding only nulls.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlDeviceCreator implements Parcelable.Creator<CardControlDevice> {
    @Override
    public CardControlDevice createFromParcel(Parcel in) {
        return new CardControlDevice(in);
    }

    @Override
    public CardControlDevice[] newArray(int size) {
        return new CardControlDevice[size];
    }
}

/*
 * Recreates CardControlDeviceLocationState from a Parcel by calling its Parcel constructor;
 * newArray gives Android a correctly typed array, every slot null, for reading arrays of this
 * model.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlDeviceLocationStateCreator implements Parcelable.Creator<CardControlDeviceLocationState> {
    @Override
    public CardControlDeviceLocationState createFromParcel(Parcel in) {
        return new CardControlDeviceLocationState(in);
    }

    @Override
    public CardControlDeviceLocationState[] newArray(int size) {
        return new CardControlDeviceLocationState[size];
    }
}

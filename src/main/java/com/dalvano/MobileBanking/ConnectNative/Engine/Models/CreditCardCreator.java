/*
 * Unparcels CNCreditCard by delegating to its Parcel constructor, whose read order governs the
 * data, and supplies typed arrays for bulk reads.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class CreditCardCreator implements Parcelable.Creator<CNCreditCard> {
    @Override
    public CNCreditCard createFromParcel(Parcel source) {
        return new CNCreditCard(source);
    }

    @Override
    public CNCreditCard[] newArray(int size) {
        return new CNCreditCard[size];
    }
}

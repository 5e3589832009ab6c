/*
 * Turns a Parcel back into a CNDebitCard through its Parcel constructor and creates null-filled
 * CNDebitCard arrays of the requested size.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class DebitCardCreator implements Parcelable.Creator<CNDebitCard> {
    @Override
    public CNDebitCard createFromParcel(Parcel source) {
        return new CNDebitCard(source);
    }

    @Override
    public CNDebitCard[] newArray(int size) {
        return new CNDebitCard[size];
    }
}

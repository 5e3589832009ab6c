/*
 * Rebuilds CNCardControlCard objects from a Parcel through the card's Parcel constructor, and
 * supplies typed arrays of the requested size.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class CNCardControlCardCreator implements Parcelable.Creator<CNCardControlCard> {
    @Override
    public CNCardControlCard createFromParcel(Parcel in) {
        return new CNCardControlCard(in);
    }

    @Override
    public CNCardControlCard[] newArray(int size) {
        return new CNCardControlCard[size];
    }
}

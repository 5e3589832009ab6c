/*
 * Rebuilds QuickAccessUser instances from parcelled data using the class's Parcel constructor, and
 * returns new QuickAccessUser arrays of the size requested.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class QuickAccessUserCreator implements Parcelable.Creator<QuickAccessUser> {
    @Override
    public QuickAccessUser createFromParcel(Parcel source) {
        return new QuickAccessUser(source);
    }

    @Override
    public QuickAccessUser[] newArray(int size) {
        return new QuickAccessUser[size];
    }
}

package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Item through its Parcel constructor; newArray returns a typed array of that size.
 */
final class ItemCreator implements Parcelable.Creator<Item> {
    @Override
    public Item createFromParcel(Parcel source) {
        return new Item(source);
    }

    @Override
    public Item[] newArray(int size) {
        return new Item[size];
    }
}

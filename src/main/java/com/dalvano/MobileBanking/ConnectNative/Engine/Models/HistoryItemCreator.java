/*
 * Restores HistoryItem objects from a Parcel via the item's own Parcel constructor, and builds
 * HistoryItem arrays sized as the framework asks.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class HistoryItemCreator implements Parcelable.Creator<HistoryItem> {
    @Override
    public HistoryItem createFromParcel(Parcel source) {
        return new HistoryItem(source);
    }

    @Override
    public HistoryItem[] newArray(int size) {
        return new HistoryItem[size];
    }
}

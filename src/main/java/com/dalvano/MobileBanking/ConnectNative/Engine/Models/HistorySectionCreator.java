/*
 * Gives the Parcelable framework a way to rebuild HistorySection objects from a Parcel through
 * their constructor and to allocate HistorySection arrays.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class HistorySectionCreator implements Parcelable.Creator<HistorySection> {
    @Override
    public HistorySection createFromParcel(Parcel source) {
        return new HistorySection(source);
    }

    @Override
    public HistorySection[] newArray(int size) {
        return new HistorySection[size];
    }
}

package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * Account History Item Creator class. Used to restore instances from a Parcel.
 ***/
final class HistoryItemCreator implements Parcelable.Creator<HistoryItem> {
    @Override
    public HistoryItem createFromParcel(Parcel parcel) {
        // Delegates to the HistoryItem Parcel constructor, which reads the fields in write order.
        return new HistoryItem(parcel);
    }

    @Override
    public HistoryItem[] newArray(int i) {
        return new HistoryItem[i];
    }
}

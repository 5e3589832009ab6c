/*
 * Reads a Cardlytics back out of a Parcel through its Parcel constructor and creates typed
 * Cardlytics arrays.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CardlyticsCreator implements Parcelable.Creator<Cardlytics> {

    CardlyticsCreator() {
    }

    public Cardlytics createFromParcel(Parcel in) {
        return new Cardlytics(in);
    }

    public Cardlytics[] newArray(int size) {
        return new Cardlytics[size];
    }
}

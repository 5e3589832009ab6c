/*
 * Rebuilds CardControlTimeControls instances from a Parcel by delegating to their Parcel
 * constructor, and creates arrays of that type when Parcelable unmarshalling needs them.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlTimeControlsCreator implements Parcelable.Creator<CardControlTimeControls> {

    CardControlTimeControlsCreator() {
    }

    public CardControlTimeControls createFromParcel(Parcel in) {
        return new CardControlTimeControls(in);
    }

    public CardControlTimeControls[] newArray(int size) {
        return new CardControlTimeControls[size];
    }
}

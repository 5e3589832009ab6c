package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * Developer Token Creator class. Used for restoring instances from a Parcel.
 ***/
final class DeveloperTokenCreator implements Parcelable.Creator<DeveloperToken> {

    @Override
    public DeveloperToken createFromParcel(Parcel in) {
        // Delegates to the DeveloperToken Parcel constructor; its read order must match its write
        // order.
        return new DeveloperToken(in);
    }

    @Override
    public DeveloperToken[] newArray(int size) {
        return new DeveloperToken[size];
    }

}

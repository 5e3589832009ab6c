package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class provides an instance of the Parcelable Creator interface that de-serializes an instance of the CardControlUser class.
 */
final class CardControlUserCreator implements Parcelable.Creator<CardControlUser> {
    @Override
    public CardControlUser createFromParcel(Parcel source) {
        return new CardControlUser(source); // construct an instance of the CardControlUser class from the Parcel object
    }

    @Override
    public CardControlUser[] newArray(int size) {
        // Elements start as null; callers fill the array with instances read from the Parcel.
        return new CardControlUser[size];
    }
}

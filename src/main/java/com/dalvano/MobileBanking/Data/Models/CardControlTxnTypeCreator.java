/*
 * Parcelable factory for CardControlTxnType: each unparcel call builds a fresh object through the
 * model's Parcel constructor, and newArray allocates arrays whose slots are all null.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlTxnTypeCreator implements Parcelable.Creator<CardControlTxnType> {
    @Override
    public CardControlTxnType createFromParcel(Parcel in) {
        return new CardControlTxnType(in);
    }

    @Override
    public CardControlTxnType[] newArray(int size) {
        return new CardControlTxnType[size];
    }
}

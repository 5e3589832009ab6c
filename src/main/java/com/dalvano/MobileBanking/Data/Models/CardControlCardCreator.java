/*
 * Rebuilds CardControlCard objects from a Parcel through the model's Parcel constructor, which
 * must read values in the same order they were written.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlCardCreator implements Parcelable.Creator<CardControlCard> {
    @Override
    public CardControlCard createFromParcel(Parcel in) {
        return new CardControlCard(in);
    }

    @Override
    public CardControlCard[] newArray(int size) {
        return new CardControlCard[size];
    }
}

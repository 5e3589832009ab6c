/*
 * Rebuilds a CardControlUpdateCard from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled CardControlUpdateCard arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlUpdateCardCreator implements Parcelable.Creator<CardControlUpdateCard> {
    @Override
    public CardControlUpdateCard createFromParcel(Parcel source) {
        return new CardControlUpdateCard(source);
    }

    @Override
    public CardControlUpdateCard[] newArray(int size) {
        return new CardControlUpdateCard[size];
    }
}

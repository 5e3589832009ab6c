/*
 * Rebuilds a CardControlGetCards from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled CardControlGetCards arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlGetCardsCreator implements Parcelable.Creator<CardControlGetCards> {
    @Override
    public CardControlGetCards createFromParcel(Parcel source) {
        return new CardControlGetCards(source);
    }

    @Override
    public CardControlGetCards[] newArray(int size) {
        return new CardControlGetCards[size];
    }
}

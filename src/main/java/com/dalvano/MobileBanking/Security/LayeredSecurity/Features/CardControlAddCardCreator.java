package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delegates to the CardControlAddCard Parcel constructor; keep both in this package.
 */
final class CardControlAddCardCreator implements Parcelable.Creator<CardControlAddCard> {
    @Override
    public CardControlAddCard createFromParcel(Parcel in) {
        return new CardControlAddCard(in);
    }

    @Override
    public CardControlAddCard[] newArray(int size) {
        return new CardControlAddCard[size];
    }
}

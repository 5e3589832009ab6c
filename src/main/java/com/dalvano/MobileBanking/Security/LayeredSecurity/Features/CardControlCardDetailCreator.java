package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delegates to the CardControlCardDetail Parcel constructor; keep both in this package.
 */
final class CardControlCardDetailCreator implements Parcelable.Creator<CardControlCardDetail> {
    @Override
    public CardControlCardDetail createFromParcel(Parcel in) {
        return new CardControlCardDetail(in);
    }

    @Override
    public CardControlCardDetail[] newArray(int size) {
        return new CardControlCardDetail[size];
    }
}

/*
 * Rebuilds CardlyticsEarnedOffers objects from a Parcel for Android's Parcelable framework,
 * leaving all field reading to that class's Parcel constructor.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CardlyticsEarnedOffersCreator implements Parcelable.Creator<CardlyticsEarnedOffers> {
    @Override
    public CardlyticsEarnedOffers createFromParcel(Parcel in){
        return new CardlyticsEarnedOffers(in);
    }

    @Override
    public CardlyticsEarnedOffers[] newArray(int size){
        // Every slot of the returned array starts as null.
        return new CardlyticsEarnedOffers[size];
    }
}

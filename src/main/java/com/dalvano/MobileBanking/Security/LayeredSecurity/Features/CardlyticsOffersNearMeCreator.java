/*
 * Parcelable.Creator for CardlyticsOffersNearMe: createFromParcel passes the Parcel to that
 * class's Parcel constructor, and newArray allocates an array whose slots all start null.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CardlyticsOffersNearMeCreator implements Parcelable.Creator<CardlyticsOffersNearMe> {

    @Override
    public CardlyticsOffersNearMe createFromParcel(Parcel source) {
        return new CardlyticsOffersNearMe(source);
    }

    @Override
    public CardlyticsOffersNearMe[] newArray(int size) {
        return new CardlyticsOffersNearMe[size];
    }

}

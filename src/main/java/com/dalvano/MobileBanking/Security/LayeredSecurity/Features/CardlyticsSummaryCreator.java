/*
 * Parcelable.Creator for CardlyticsSummary: createFromParcel hands the Parcel to that class's
 * Parcel constructor, and newArray returns a null-filled array of the requested size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CardlyticsSummaryCreator implements Parcelable.Creator<CardlyticsSummary> {

    @Override
    public CardlyticsSummary createFromParcel(Parcel source) {
        return new CardlyticsSummary(source);
    }

    @Override
    public CardlyticsSummary[] newArray(int size) {
        return new CardlyticsSummary[size];
    }

}

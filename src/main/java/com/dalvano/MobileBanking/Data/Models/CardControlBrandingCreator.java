/*
 * Supplies the Parcelable factory for CardControlBranding: createFromParcel defers entirely to the
 * model's Parcel constructor, and newArray allocates an empty typed array.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlBrandingCreator implements Parcelable.Creator<CardControlBranding> {
    @Override
    public CardControlBranding createFromParcel(Parcel in) {
        return new CardControlBranding(in);
    }

    @Override
    public CardControlBranding[] newArray(int size) {
        return new CardControlBranding[size];
    }
}

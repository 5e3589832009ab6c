/*
 * Rebuilds CardControlChangePIN from a Parcel through its Parcel constructor, which must read
 * values in the same order they were written.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlChangePINCreator implements Parcelable.Creator<CardControlChangePIN> {
    @Override
    public CardControlChangePIN createFromParcel(Parcel in) {
        return new CardControlChangePIN(in);
    }

    @Override
    public CardControlChangePIN[] newArray(int size) {
        return new CardControlChangePIN[size];
    }
}

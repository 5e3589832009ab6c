/*
 * Pairs CardControlCardConfig with Android parcelling: unparcelling runs its Parcel constructor,
 * and array requests get a typed array of nulls.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlCardConfigCreator implements Parcelable.Creator<CardControlCardConfig> {
    @Override
    public CardControlCardConfig createFromParcel(Parcel in) {
        return new CardControlCardConfig(in);
    }

    @Override
    public CardControlCardConfig[] newArray(int size) {
        // A size of zero gives a zero-length array.
        return new CardControlCardConfig[size];
    }
}

/*
 * Unparcels CardControl by passing the Parcel to CardControl's own constructor, and allocates
 * CardControl arrays on request.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlCreator implements Parcelable.Creator<CardControl> {
    @Override
    public CardControl createFromParcel(Parcel in) {
        return new CardControl(in);
    }

    @Override
    public CardControl[] newArray(int size) {
        // Entries start null.
        return new CardControl[size];
    }
}

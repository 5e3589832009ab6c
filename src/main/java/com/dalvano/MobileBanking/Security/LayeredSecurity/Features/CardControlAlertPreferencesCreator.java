/*
 * Turns a Parcel back into CardControlAlertPreferences through its Parcel constructor and supplies
 * typed arrays for bulk unparcelling.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlAlertPreferencesCreator implements Parcelable.Creator<CardControlAlertPreferences> {
    @Override
    public CardControlAlertPreferences createFromParcel(Parcel in) {
        // Each call yields a new instance, since nothing is cached.
        return new CardControlAlertPreferences(in);
    }

    @Override
    public CardControlAlertPreferences[] newArray(int size) {
        return new CardControlAlertPreferences[size];
    }
}

/*
 * Parcelable.Creator for CardAlerts: each unparcel call constructs a fresh CardAlerts from the
 * parcel's current read position.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CardAlertsCreator implements Parcelable.Creator<CardAlerts> {
    @Override
    public CardAlerts createFromParcel(Parcel in) {
        return new CardAlerts(in);
    }

    @Override
    public CardAlerts[] newArray(int size) {
        // Elements are null until the caller fills them.
        return new CardAlerts[size];
    }
}

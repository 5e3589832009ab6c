package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds TravelNotifications from a parcel, reading fields in the order they were written.
 */
final class TravelNotificationsCreator implements Parcelable.Creator<TravelNotifications> {

    @Override
    public TravelNotifications createFromParcel(Parcel source) {
        return new TravelNotifications(source);
    }

    @Override
    public TravelNotifications[] newArray(int size) {
        return new TravelNotifications[size];
    }

}

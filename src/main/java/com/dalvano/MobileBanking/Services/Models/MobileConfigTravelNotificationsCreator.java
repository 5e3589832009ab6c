/*
 * Rebuilds a MobileConfigTravelNotifications from a Parcel by calling its parcel constructor, and
 * allocates an array of that type with the length Android requests while unparceling.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigTravelNotificationsCreator implements Parcelable.Creator<MobileConfigTravelNotifications> {
    @Override
    public MobileConfigTravelNotifications createFromParcel(Parcel source) {
        return new MobileConfigTravelNotifications(source);
    }

    @Override
    public MobileConfigTravelNotifications[] newArray(int size) {
        return new MobileConfigTravelNotifications[size];
    }
}

/*
 * Rebuilds a MobileConfigSettingsNotifications from a Parcel by handing the parcel to its
 * constructor, and allocates typed arrays of the requested size for unparceling.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigSettingsNotificationsCreator implements Parcelable.Creator<MobileConfigSettingsNotifications> {
    @Override
    public MobileConfigSettingsNotifications createFromParcel(Parcel source) {
        return new MobileConfigSettingsNotifications(source);
    }

    @Override
    public MobileConfigSettingsNotifications[] newArray(int size) {
        return new MobileConfigSettingsNotifications[size];
    }
}

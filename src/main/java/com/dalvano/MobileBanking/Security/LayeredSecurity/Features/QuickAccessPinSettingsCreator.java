/*
 * Parcelable.Creator for QuickAccessPinSettings: createFromParcel passes the Parcel to that
 * class's Parcel constructor, and newArray allocates an array whose slots all start null.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class QuickAccessPinSettingsCreator implements Parcelable.Creator<QuickAccessPinSettings> {

    @Override
    public QuickAccessPinSettings createFromParcel(Parcel source) {
        return new QuickAccessPinSettings(source);
    }

    @Override
    public QuickAccessPinSettings[] newArray(int size) {
        return new QuickAccessPinSettings[size];
    }

}

/*
 * Parcelable.Creator for QuickAccessSettings: createFromParcel passes the Parcel to that class's
 * Parcel constructor, and newArray allocates an array whose slots all start null.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class QuickAccessSettingsCreator implements Parcelable.Creator<QuickAccessSettings> {

    @Override
    public QuickAccessSettings createFromParcel(Parcel source) {
        return new QuickAccessSettings(source);
    }

    @Override
    public QuickAccessSettings[] newArray(int size) {
        return new QuickAccessSettings[size];
    }

}

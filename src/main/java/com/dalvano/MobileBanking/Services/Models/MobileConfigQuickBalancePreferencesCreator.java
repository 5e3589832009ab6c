/*
 * Rebuilds a MobileConfigQuickBalancePreferences from a Parcel by passing the Parcel to its
 * constructor, and allocates null-filled MobileConfigQuickBalancePreferences arrays of the size
 * that the Parcelable framework caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigQuickBalancePreferencesCreator implements Parcelable.Creator<MobileConfigQuickBalancePreferences> {
    @Override
    public MobileConfigQuickBalancePreferences createFromParcel(Parcel source) {
        return new MobileConfigQuickBalancePreferences(source);
    }

    @Override
    public MobileConfigQuickBalancePreferences[] newArray(int size) {
        return new MobileConfigQuickBalancePreferences[size];
    }
}

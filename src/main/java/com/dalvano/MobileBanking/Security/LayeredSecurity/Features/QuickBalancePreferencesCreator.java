/*
 * Parcelable.Creator for QuickBalancePreferences: createFromParcel passes the Parcel to that
 * class's Parcel constructor, and newArray returns an array of the requested size with every slot
 * null.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class QuickBalancePreferencesCreator implements Parcelable.Creator<QuickBalancePreferences> {

    @Override
    public QuickBalancePreferences createFromParcel(Parcel source) {
        return new QuickBalancePreferences(source);
    }

    @Override
    public QuickBalancePreferences[] newArray(int size) {
        return new QuickBalancePreferences[size];
    }

}

/*
 * Creator for QuickAccountInfoUpdatePreferencesRequest that hands each Parcel to that class's
 * Parcel constructor.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class QuickAccountInfoUpdatePreferencesRequestCreator implements Parcelable.Creator<QuickAccountInfoUpdatePreferencesRequest> {
    /**
     * Package-private, so only code in this package can create it.
     */
    QuickAccountInfoUpdatePreferencesRequestCreator() {
    }

    @Override
    public QuickAccountInfoUpdatePreferencesRequest createFromParcel(Parcel in) {
        return new QuickAccountInfoUpdatePreferencesRequest(in);
    }

    @Override
    public QuickAccountInfoUpdatePreferencesRequest[] newArray(int size) {
        // Every element of the returned array starts as null.
        return new QuickAccountInfoUpdatePreferencesRequest[size];
    }
}

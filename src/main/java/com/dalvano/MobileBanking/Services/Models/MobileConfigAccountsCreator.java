/*
 * Turns a Parcel back into a MobileConfigAccounts and allocates MobileConfigAccounts arrays for
 * Android's Parcelable unparceling.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type Mobile config accounts creator.
 */
final class MobileConfigAccountsCreator implements Parcelable.Creator<MobileConfigAccounts> {
    @Override
    public MobileConfigAccounts createFromParcel(Parcel in) {
        // The MobileConfigAccounts constructor consumes the parcel, and nothing is read here.
        return new MobileConfigAccounts(in);
    }

    @Override
    public MobileConfigAccounts[] newArray(int i) {
        return new MobileConfigAccounts[i];
    }
}

/*
 * Recreates MobileConfigMenu instances from a Parcel and allocates MobileConfigMenu arrays for
 * Android's Parcelable handling.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type Mobile config menu creator.
 */
final class MobileConfigMenuCreator implements Parcelable.Creator<MobileConfigMenu> {
    @Override
    public MobileConfigMenu createFromParcel(Parcel source) {
        // Field reading happens entirely in the MobileConfigMenu Parcel constructor.
        return new MobileConfigMenu(source);
    }

    @Override
    public MobileConfigMenu[] newArray(int size) {
        return new MobileConfigMenu[size];
    }
}

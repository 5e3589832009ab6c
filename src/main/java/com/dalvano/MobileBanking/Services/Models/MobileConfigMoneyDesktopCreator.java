/*
 * Acts as the Parcelable.Creator that rebuilds MobileConfigMoneyDesktop objects from a Parcel and
 * creates arrays of them at a requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type Mobile config money desktop creator.
 */
final class MobileConfigMoneyDesktopCreator implements Parcelable.Creator<MobileConfigMoneyDesktop> {
    @Override
    public MobileConfigMoneyDesktop createFromParcel(Parcel source) {
        // Each call makes a new instance, and the Parcel constructor does all the reading.
        return new MobileConfigMoneyDesktop(source);
    }

    @Override
    public MobileConfigMoneyDesktop[] newArray(int size) {
        return new MobileConfigMoneyDesktop[size];
    }
}

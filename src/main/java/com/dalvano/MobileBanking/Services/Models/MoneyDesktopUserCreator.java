/*
 * Unparcels MoneyDesktopUser by passing the Parcel to its constructor, and provides new typed
 * arrays of the requested size on demand.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MoneyDesktopUserCreator implements Parcelable.Creator<MoneyDesktopUser> {
    @Override
    public MoneyDesktopUser createFromParcel(Parcel source) {
        return new MoneyDesktopUser(source);
    }

    @Override
    public MoneyDesktopUser[] newArray(int size) {
        return new MoneyDesktopUser[size];
    }
}

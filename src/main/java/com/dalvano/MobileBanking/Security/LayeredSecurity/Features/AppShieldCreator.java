/*
 * Parcelable.Creator for AppShield: createFromParcel hands the Parcel to the AppShield Parcel
 * constructor, and newArray returns a null-filled array.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class AppShieldCreator implements Parcelable.Creator<AppShield> {

    @Override
    public AppShield createFromParcel(Parcel source) {
        return new AppShield(source);
    }

    @Override
    public AppShield[] newArray(int size) {
        return new AppShield[size];
    }

}

/*
 * Recreates MoneyDesktop objects from a Parcel for Android's Parcelable framework, passing the
 * Parcel straight to MoneyDesktop's Parcel constructor.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class MoneyDesktopCreator implements Parcelable.Creator<MoneyDesktop> {
    @Override
    public MoneyDesktop createFromParcel(Parcel in){
        return new MoneyDesktop(in);
    }

    @Override
    public MoneyDesktop[] newArray(int size){
        // Every slot of the returned array starts as null.
        return new MoneyDesktop[size];
    }
}

/*
 * A package-private Parcelable.Creator that rebuilds GoToMyCard through its Parcel constructor and
 * makes null-filled arrays.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class GoToMyCardCreator implements Parcelable.Creator<GoToMyCard> {
    @Override
    public GoToMyCard createFromParcel(Parcel source) {
        return new GoToMyCard(source);
    }

    @Override
    public GoToMyCard[] newArray(int size) {
        return new GoToMyCard[size];
    }
}

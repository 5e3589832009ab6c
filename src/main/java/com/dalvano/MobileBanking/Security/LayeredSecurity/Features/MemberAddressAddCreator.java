/*
 * Rebuilds MemberAddressAdd objects from a Parcel by calling that class's Parcel constructor.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class MemberAddressAddCreator implements Parcelable.Creator<MemberAddressAdd> {
    @Override
    public MemberAddressAdd createFromParcel(Parcel in) {
        return new MemberAddressAdd(in);
    }

    @Override
    public MemberAddressAdd[] newArray(int size) {
        // Returns an array of nulls; a negative size throws NegativeArraySizeException.
        return new MemberAddressAdd[size];
    }
}

/*
 * Unmarshals a MemberAddresses from a Parcel through its Parcel constructor and creates arrays of
 * that type on request.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class MemberAddressesCreator implements Parcelable.Creator<MemberAddresses> {

    MemberAddressesCreator() {
    }

    public MemberAddresses createFromParcel(Parcel in) {
        return new MemberAddresses(in);
    }

    public MemberAddresses[] newArray(int size) {
        return new MemberAddresses[size];
    }
}

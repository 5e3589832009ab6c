/*
 * Recreates MemberAddressEdit objects from a Parcel through the protected Parcel constructor and
 * builds arrays of that type for unmarshalling.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class MemberAddressEditCreator implements Parcelable.Creator<MemberAddressEdit> {

    MemberAddressEditCreator() {
    }

    public MemberAddressEdit createFromParcel(Parcel in) {
        return new MemberAddressEdit(in);
    }

    public MemberAddressEdit[] newArray(int size) {
        return new MemberAddressEdit[size];
    }
}

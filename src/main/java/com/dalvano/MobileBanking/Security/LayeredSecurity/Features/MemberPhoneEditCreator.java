/*
 * Recreates MemberPhoneEdit objects from a Parcel by calling the protected Parcel constructor, and
 * allocates arrays of that type.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class MemberPhoneEditCreator implements Parcelable.Creator<MemberPhoneEdit> {

    MemberPhoneEditCreator() {
    }

    public MemberPhoneEdit createFromParcel(Parcel in) {
        return new MemberPhoneEdit(in);
    }

    public MemberPhoneEdit[] newArray(int size) {
        return new MemberPhoneEdit[size];
    }
}

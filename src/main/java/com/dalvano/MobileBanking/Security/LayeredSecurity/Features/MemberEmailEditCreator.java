/*
 * Rebuilds MemberEmailEdit instances from a Parcel through the protected Parcel constructor and
 * creates typed arrays for unmarshalling.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class MemberEmailEditCreator implements Parcelable.Creator<MemberEmailEdit> {

    MemberEmailEditCreator() {
    }

    public MemberEmailEdit createFromParcel(Parcel in) {
        return new MemberEmailEdit(in);
    }

    public MemberEmailEdit[] newArray(int size) {
        return new MemberEmailEdit[size];
    }
}

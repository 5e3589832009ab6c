/*
 * Parcelable.Creator for ChangeAddressMultiple: createFromParcel passes the Parcel to that class's
 * Parcel constructor, and newArray allocates an array whose slots all start null.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class ChangeAddressMultipleCreator implements Parcelable.Creator<ChangeAddressMultiple> {

    @Override
    public ChangeAddressMultiple createFromParcel(Parcel source) {
        return new ChangeAddressMultiple(source);
    }

    @Override
    public ChangeAddressMultiple[] newArray(int size) {
        return new ChangeAddressMultiple[size];
    }

}

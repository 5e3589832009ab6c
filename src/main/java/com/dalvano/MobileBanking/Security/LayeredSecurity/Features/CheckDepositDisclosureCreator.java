/*
 * Parcelable.Creator for CheckDepositDisclosure: createFromParcel passes the Parcel to that
 * class's Parcel constructor, and newArray allocates an array whose slots all start null.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckDepositDisclosureCreator implements Parcelable.Creator<CheckDepositDisclosure> {

    @Override
    public CheckDepositDisclosure createFromParcel(Parcel source) {
        return new CheckDepositDisclosure(source);
    }

    @Override
    public CheckDepositDisclosure[] newArray(int size) {
        return new CheckDepositDisclosure[size];
    }

}

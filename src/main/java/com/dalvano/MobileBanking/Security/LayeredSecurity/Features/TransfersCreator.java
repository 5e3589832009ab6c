/*
 * Parcelable.Creator for Transfers: createFromParcel hands the Parcel to the Transfers Parcel
 * constructor, and newArray returns a null-filled array.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class TransfersCreator implements Parcelable.Creator<Transfers> {

    @Override
    public Transfers createFromParcel(Parcel source) {
        return new Transfers(source);
    }

    @Override
    public Transfers[] newArray(int size) {
        return new Transfers[size];
    }

}

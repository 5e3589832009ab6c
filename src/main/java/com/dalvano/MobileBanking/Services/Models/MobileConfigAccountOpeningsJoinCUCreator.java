/*
 * Rebuilds MobileConfigAccountOpeningsJoinCU objects from a Parcel through the model's Parcel
 * constructor, and allocates sized arrays of that type when Android needs to unparcel an array.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigAccountOpeningsJoinCUCreator implements Parcelable.Creator<MobileConfigAccountOpeningsJoinCU> {
    @Override
    public MobileConfigAccountOpeningsJoinCU createFromParcel(Parcel source) { return new MobileConfigAccountOpeningsJoinCU(source); }

    @Override
    public MobileConfigAccountOpeningsJoinCU[] newArray(int size) { return new MobileConfigAccountOpeningsJoinCU[size]; }
}

/*
 * Rebuilds a MobileConfigCardControlCard from a Parcel by passing the Parcel to its constructor,
 * and allocates null-filled MobileConfigCardControlCard arrays of the size that the caller
 * requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigCardControlCardCreator implements Parcelable.Creator<MobileConfigCardControlCard> {
    @Override
    public MobileConfigCardControlCard createFromParcel(Parcel source) {
        return new MobileConfigCardControlCard(source);
    }

    @Override
    public MobileConfigCardControlCard[] newArray(int size) {
        return new MobileConfigCardControlCard[size];
    }
}

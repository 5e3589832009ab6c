/*
 * Rebuilds a MobileConfigCardControl from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigCardControl arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigCardControlCreator implements Parcelable.Creator<MobileConfigCardControl> {
    @Override
    public MobileConfigCardControl createFromParcel(Parcel source) {
        return new MobileConfigCardControl(source);
    }

    @Override
    public MobileConfigCardControl[] newArray(int size) {
        return new MobileConfigCardControl[size];
    }
}

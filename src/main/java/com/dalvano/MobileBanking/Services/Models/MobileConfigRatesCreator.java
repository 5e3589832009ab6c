/*
 * Rebuilds a MobileConfigRates from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigRates arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigRatesCreator implements Parcelable.Creator<MobileConfigRates> {
    @Override
    public MobileConfigRates createFromParcel(Parcel source) {
        return new MobileConfigRates(source);
    }

    @Override
    public MobileConfigRates[] newArray(int size) {
        return new MobileConfigRates[size];
    }
}

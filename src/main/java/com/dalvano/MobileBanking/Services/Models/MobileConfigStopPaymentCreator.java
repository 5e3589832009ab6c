/*
 * Recreates MobileConfigStopPayment instances from a Parcel by calling its parcel constructor, and
 * returns a new typed array of the requested length.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigStopPaymentCreator implements Parcelable.Creator<MobileConfigStopPayment> {
    @Override
    public MobileConfigStopPayment createFromParcel(Parcel source) {
        return new MobileConfigStopPayment(source);
    }

    @Override
    public MobileConfigStopPayment[] newArray(int size) {
        return new MobileConfigStopPayment[size];
    }
}

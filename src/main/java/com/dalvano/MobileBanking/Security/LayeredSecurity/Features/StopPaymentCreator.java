/*
 * Parcelable.Creator for StopPayment: createFromParcel hands the Parcel to the StopPayment Parcel
 * constructor, and newArray returns a null-filled array.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class StopPaymentCreator implements Parcelable.Creator<StopPayment> {

    @Override
    public StopPayment createFromParcel(Parcel source) {
        return new StopPayment(source);
    }

    @Override
    public StopPayment[] newArray(int size) {
        return new StopPayment[size];
    }

}

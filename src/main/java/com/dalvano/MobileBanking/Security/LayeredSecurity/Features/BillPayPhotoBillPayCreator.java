/*
 * Rebuilds BillPayPhotoBillPay objects from a Parcel through that class's Parcel constructor.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class BillPayPhotoBillPayCreator implements Parcelable.Creator<BillPayPhotoBillPay> {
    @Override
    public BillPayPhotoBillPay createFromParcel(Parcel in) {
        return new BillPayPhotoBillPay(in);
    }

    @Override
    public BillPayPhotoBillPay[] newArray(int size) {
        // Slots start null, and a negative size throws NegativeArraySizeException.
        return new BillPayPhotoBillPay[size];
    }
}

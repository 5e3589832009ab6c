/*
 * Rebuilds a MobileConfigBillPay from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigBillPay arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigBillPayCreator implements Parcelable.Creator<MobileConfigBillPay> {
    @Override
    public MobileConfigBillPay createFromParcel(Parcel source) {
        return new MobileConfigBillPay(source);
    }

    @Override
    public MobileConfigBillPay[] newArray(int size) {
        return new MobileConfigBillPay[size];
    }
}

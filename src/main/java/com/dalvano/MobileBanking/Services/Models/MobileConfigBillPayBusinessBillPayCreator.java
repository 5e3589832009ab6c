/*
 * Rebuilds a MobileConfigBillPayBusinessBillPay from a Parcel by passing the Parcel to its
 * constructor, and allocates null-filled MobileConfigBillPayBusinessBillPay arrays of the size
 * that the Parcelable framework caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigBillPayBusinessBillPayCreator implements Parcelable.Creator<MobileConfigBillPayBusinessBillPay> {
    @Override
    public MobileConfigBillPayBusinessBillPay createFromParcel(Parcel source) {
        return new MobileConfigBillPayBusinessBillPay(source);
    }

    @Override
    public MobileConfigBillPayBusinessBillPay[] newArray(int size) {
        return new MobileConfigBillPayBusinessBillPay[size];
    }
}

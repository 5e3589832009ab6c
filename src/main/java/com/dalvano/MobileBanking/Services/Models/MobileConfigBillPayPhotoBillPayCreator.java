/*
 * Rebuilds a MobileConfigBillPayPhotoBillPay from a Parcel by passing the Parcel to its
 * constructor, and allocates null-filled MobileConfigBillPayPhotoBillPay arrays of the size the
 * Parcelable framework caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigBillPayPhotoBillPayCreator implements Parcelable.Creator<MobileConfigBillPayPhotoBillPay> {
    @Override
    public MobileConfigBillPayPhotoBillPay createFromParcel(Parcel source) {
        return new MobileConfigBillPayPhotoBillPay(source);
    }

    @Override
    public MobileConfigBillPayPhotoBillPay[] newArray(int size) {
        return new MobileConfigBillPayPhotoBillPay[size];
    }
}

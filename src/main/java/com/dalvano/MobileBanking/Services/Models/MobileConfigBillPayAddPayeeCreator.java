/*
 * Rebuilds a MobileConfigBillPayAddPayee from a Parcel by passing the Parcel to its constructor,
 * and allocates null-filled MobileConfigBillPayAddPayee arrays of the size that the caller
 * requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigBillPayAddPayeeCreator implements Parcelable.Creator<MobileConfigBillPayAddPayee> {
    @Override
    public MobileConfigBillPayAddPayee createFromParcel(Parcel source) {
        return new MobileConfigBillPayAddPayee(source);
    }

    @Override
    public MobileConfigBillPayAddPayee[] newArray(int size) {
        return new MobileConfigBillPayAddPayee[size];
    }
}

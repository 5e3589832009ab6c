/*
 * Rebuilds a MobileConfigBillPayBillMatrix from a Parcel by passing the Parcel to its constructor,
 * and allocates null-filled MobileConfigBillPayBillMatrix arrays of the size that the caller
 * requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigBillPayBillMatrixCreator implements Parcelable.Creator<MobileConfigBillPayBillMatrix> {
    @Override
    public MobileConfigBillPayBillMatrix createFromParcel(Parcel source) {
        return new MobileConfigBillPayBillMatrix(source);
    }

    @Override
    public MobileConfigBillPayBillMatrix[] newArray(int size) {
        return new MobileConfigBillPayBillMatrix[size];
    }
}

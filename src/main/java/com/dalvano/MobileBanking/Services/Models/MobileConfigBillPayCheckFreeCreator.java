/*
 * Rebuilds a MobileConfigBillPayCheckFree from a Parcel by passing the Parcel to its constructor,
 * and allocates null-filled MobileConfigBillPayCheckFree arrays of the size that the caller
 * requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigBillPayCheckFreeCreator implements Parcelable.Creator<MobileConfigBillPayCheckFree> {
    @Override
    public MobileConfigBillPayCheckFree createFromParcel(Parcel source) {
        return new MobileConfigBillPayCheckFree(source);
    }

    @Override
    public MobileConfigBillPayCheckFree[] newArray(int size) {
        return new MobileConfigBillPayCheckFree[size];
    }
}

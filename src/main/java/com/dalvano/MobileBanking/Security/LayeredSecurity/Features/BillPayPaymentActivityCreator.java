/*
 * A package-private creator, held by BillPayPaymentActivity.CREATOR, that rebuilds instances via
 * the Parcel constructor and makes null-filled arrays.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class BillPayPaymentActivityCreator implements Parcelable.Creator<BillPayPaymentActivity> {
    @Override
    public BillPayPaymentActivity createFromParcel(Parcel source) {
        return new BillPayPaymentActivity(source);
    }

    @Override
    public BillPayPaymentActivity[] newArray(int size) {
        return new BillPayPaymentActivity[size];
    }
}

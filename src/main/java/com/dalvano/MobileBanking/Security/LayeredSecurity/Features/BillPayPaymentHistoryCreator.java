/*
 * Parcelable creator for BillPayPaymentHistory: createFromParcel passes the Parcel to that class's
 * Parcel constructor, and newArray returns an all-null array of the given size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class BillPayPaymentHistoryCreator implements Parcelable.Creator<BillPayPaymentHistory> {

    @Override
    public BillPayPaymentHistory createFromParcel(Parcel source) {
        return new BillPayPaymentHistory(source);
    }

    @Override
    public BillPayPaymentHistory[] newArray(int size) {
        return new BillPayPaymentHistory[size];
    }
}

/*
 * Parcelable creator for BillPayPendingPayments: createFromParcel passes the Parcel to that
 * class's Parcel constructor, and newArray returns an all-null array of the given size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class BillPayPendingPaymentsCreator implements Parcelable.Creator<BillPayPendingPayments> {

    @Override
    public BillPayPendingPayments createFromParcel(Parcel source) {
        return new BillPayPendingPayments(source);
    }

    @Override
    public BillPayPendingPayments[] newArray(int size) {
        return new BillPayPendingPayments[size];
    }
}

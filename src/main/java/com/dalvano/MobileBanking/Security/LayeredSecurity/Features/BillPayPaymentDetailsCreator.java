/*
 * Parcelable creator for BillPayPaymentDetails: createFromParcel passes the Parcel to that class's
 * Parcel constructor, and newArray returns an all-null array of the given size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class BillPayPaymentDetailsCreator implements Parcelable.Creator<BillPayPaymentDetails> {

    @Override
    public BillPayPaymentDetails createFromParcel(Parcel source) {
        return new BillPayPaymentDetails(source);
    }

    @Override
    public BillPayPaymentDetails[] newArray(int size) {
        return new BillPayPaymentDetails[size];
    }
}

/*
 * A package-private Parcelable.Creator for BillPayPayeeDetails that the CREATOR field holds and
 * that rebuilds instances through the Parcel constructor.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class BillPayPayeeDetailsCreator implements Parcelable.Creator<BillPayPayeeDetails> {
    @Override
    public BillPayPayeeDetails createFromParcel(Parcel source) {
        return new BillPayPayeeDetails(source);
    }

    @Override
    public BillPayPayeeDetails[] newArray(int size) {
        return new BillPayPayeeDetails[size];
    }
}

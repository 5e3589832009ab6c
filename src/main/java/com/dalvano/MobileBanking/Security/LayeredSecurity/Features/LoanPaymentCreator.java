/*
 * Installed as LoanPayment.CREATOR; each unparcel call builds a new LoanPayment through its
 * protected Parcel constructor.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class LoanPaymentCreator implements Parcelable.Creator<LoanPayment> {
    @Override
    public LoanPayment createFromParcel(Parcel in) {
        return new LoanPayment(in);
    }

    @Override
    public LoanPayment[] newArray(int size) {
        // Entries start as null.
        return new LoanPayment[size];
    }
}

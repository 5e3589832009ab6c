/*
 * Parcelable creator for LoanApplication: it rebuilds instances through the Parcel constructor and
 * returns all-null arrays of the requested size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class LoanApplicationCreator implements Parcelable.Creator<LoanApplication> {

    @Override
    public LoanApplication createFromParcel(Parcel source) {
        return new LoanApplication(source);
    }

    @Override
    public LoanApplication[] newArray(int size) {
        return new LoanApplication[size];
    }
}

/*
 * Restores MobileConfigLoanCalculatorAutoLoan from a Parcel by passing the Parcel straight to its
 * Parcel constructor, while newArray gives a null-filled array of the requested length for
 * Parcelable.Creator callers.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigLoanCalculatorAutoLoanCreator implements Parcelable.Creator<MobileConfigLoanCalculatorAutoLoan> {
    @Override
    public MobileConfigLoanCalculatorAutoLoan createFromParcel(Parcel source) {
        return new MobileConfigLoanCalculatorAutoLoan(source);
    }

    @Override
    public MobileConfigLoanCalculatorAutoLoan[] newArray(int size) {
        return new MobileConfigLoanCalculatorAutoLoan[size];
    }
}

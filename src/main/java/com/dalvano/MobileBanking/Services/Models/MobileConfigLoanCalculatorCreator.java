/*
 * Rebuilds MobileConfigLoanCalculator by giving the Parcel to the type's Parcel constructor, which
 * reads from the parcel's current position, and returns arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigLoanCalculatorCreator implements Parcelable.Creator<MobileConfigLoanCalculator> {
    @Override
    public MobileConfigLoanCalculator createFromParcel(Parcel source) {
        return new MobileConfigLoanCalculator(source);
    }

    @Override
    public MobileConfigLoanCalculator[] newArray(int size) {
        return new MobileConfigLoanCalculator[size];
    }
}

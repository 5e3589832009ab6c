/*
 * Creates MobileConfigLoanApplication objects from a Parcel by delegating to the type's Parcel
 * constructor, and returns new arrays of that type whose entries all start as null.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigLoanApplicationCreator implements Parcelable.Creator<MobileConfigLoanApplication> {
    @Override
    public MobileConfigLoanApplication createFromParcel(Parcel source) {
        return new MobileConfigLoanApplication(source);
    }

    @Override
    public MobileConfigLoanApplication[] newArray(int size) {
        return new MobileConfigLoanApplication[size];
    }
}

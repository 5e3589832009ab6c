/*
 * Rebuilds MobileConfigLoanPayment instances from a Parcel through the model's Parcel constructor,
 * and creates sized arrays of them for Android's Parcelable machinery.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigLoanPaymentCreator implements Parcelable.Creator<MobileConfigLoanPayment> {
    @Override
    public MobileConfigLoanPayment createFromParcel(Parcel source) { return new MobileConfigLoanPayment(source); }

    @Override
    public MobileConfigLoanPayment[] newArray(int size) { return new MobileConfigLoanPayment[size]; }
}

/*
 * Parcelable.Creator for MobileConfigFICOCreditScore; decoding is delegated entirely to the type's
 * Parcel constructor, and newArray supplies arrays whose elements start as null.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigFICOCreditScoreCreator implements Parcelable.Creator<MobileConfigFICOCreditScore> {
    /**
     * Package-private, so only code in this package can construct it.
     */
    MobileConfigFICOCreditScoreCreator() {
    }

    @Override
    public MobileConfigFICOCreditScore createFromParcel(Parcel in) {
        return new MobileConfigFICOCreditScore(in);
    }

    @Override
    public MobileConfigFICOCreditScore[] newArray(int size) {
        return new MobileConfigFICOCreditScore[size];
    }
}

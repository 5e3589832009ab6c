package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds FICOCreditScore from a parcel, reading fields in the order they were written.
 */
final class FICOCreditScoreCreator implements Parcelable.Creator<FICOCreditScore> {

    @Override
    public FICOCreditScore createFromParcel(Parcel source) {
        return new FICOCreditScore(source);
    }

    @Override
    public FICOCreditScore[] newArray(int size) {
        return new FICOCreditScore[size];
    }

}

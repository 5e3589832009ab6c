/*
 * Android's Parcelable creator for GetFICOCreditScoreURL: createFromParcel hands the parcel to
 * that class's Parcel constructor, and newArray allocates a typed array.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetFICOCreditScoreURLCreator implements Parcelable.Creator<GetFICOCreditScoreURL> {
    public GetFICOCreditScoreURL createFromParcel(Parcel source) {
        return new GetFICOCreditScoreURL(source);
    }

    public GetFICOCreditScoreURL[] newArray(int size) {
        return new GetFICOCreditScoreURL[size];
    }
}

/*
 * Parcelable.Creator held by GetLoanOffersSSOResponse.CREATOR; it rebuilds instances from a Parcel
 * and allocates typed arrays.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetLoanOffersSSOResponseCreator implements Parcelable.Creator<GetLoanOffersSSOResponse> {
    GetLoanOffersSSOResponseCreator() {
    }

    @Override
    public GetLoanOffersSSOResponse createFromParcel(Parcel in) {
        return new GetLoanOffersSSOResponse(in);
    }

    @Override
    public GetLoanOffersSSOResponse[] newArray(int size) {
        // Returns an array of the requested length with every slot null.
        return new GetLoanOffersSSOResponse[size];
    }
}

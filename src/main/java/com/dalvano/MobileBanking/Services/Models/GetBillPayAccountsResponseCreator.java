/*
 * Rebuilds a GetBillPayAccountsResponse from a Parcel by passing the Parcel to its constructor,
 * and allocates null-filled GetBillPayAccountsResponse arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetBillPayAccountsResponseCreator implements Parcelable.Creator<GetBillPayAccountsResponse> {
    @Override
    public GetBillPayAccountsResponse createFromParcel(Parcel source) {
        return new GetBillPayAccountsResponse(source);
    }

    @Override
    public GetBillPayAccountsResponse[] newArray(int size) {
        return new GetBillPayAccountsResponse[size];
    }
}

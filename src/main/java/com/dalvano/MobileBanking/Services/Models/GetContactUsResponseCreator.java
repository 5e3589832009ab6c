/*
 * Creator that turns a Parcel back into a GetContactUsResponse through its Parcel constructor, and
 * sizes empty arrays of that type.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetContactUsResponseCreator implements Parcelable.Creator<GetContactUsResponse> {
    GetContactUsResponseCreator() {
    }

    public GetContactUsResponse createFromParcel(Parcel parcel) {
        return new GetContactUsResponse(parcel);
    }

    public GetContactUsResponse[] newArray(int i) {
        return new GetContactUsResponse[i];
    }
}

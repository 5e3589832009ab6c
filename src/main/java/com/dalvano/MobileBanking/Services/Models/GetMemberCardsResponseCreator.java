/*
 * Creator behind GetMemberCardsResponse.CREATOR; it delegates decoding to the
 * GetMemberCardsResponse Parcel constructor and creates empty typed arrays.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetMemberCardsResponseCreator implements Parcelable.Creator<GetMemberCardsResponse> {
    GetMemberCardsResponseCreator() {
    }

    @Override
    public GetMemberCardsResponse createFromParcel(Parcel in) {
        return new GetMemberCardsResponse(in);
    }

    @Override
    public GetMemberCardsResponse[] newArray(int size) {
        return new GetMemberCardsResponse[size];
    }
}

/*
 * Parcelable.Creator for GetMemberPhoneNumbersResponse; createFromParcel passes the Parcel
 * straight to that type's Parcel constructor, so every read-order rule lives there, and newArray
 * returns a null-filled array.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetMemberPhoneNumbersResponseCreator implements Parcelable.Creator<GetMemberPhoneNumbersResponse> {
    GetMemberPhoneNumbersResponseCreator() {
    }

    @Override
    public GetMemberPhoneNumbersResponse createFromParcel(Parcel in) {
        return new GetMemberPhoneNumbersResponse(in);
    }

    @Override
    public GetMemberPhoneNumbersResponse[] newArray(int size) {
        return new GetMemberPhoneNumbersResponse[size];
    }
}

/*
 * Turns a Parcel back into a GetURLResponse through its Parcel constructor and supplies
 * GetURLResponse arrays of the asked length, as Parcelable.Creator requires.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetURLResponseCreator implements Parcelable.Creator<GetURLResponse> {
    @Override
    public GetURLResponse createFromParcel(Parcel source) {
        return new GetURLResponse(source);
    }

    @Override
    public GetURLResponse[] newArray(int size) {
        return new GetURLResponse[size];
    }
}

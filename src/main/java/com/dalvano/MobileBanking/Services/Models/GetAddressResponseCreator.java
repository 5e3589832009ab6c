/*
 * Rebuilds a GetAddressResponse from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled GetAddressResponse arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetAddressResponseCreator implements Parcelable.Creator<GetAddressResponse> {
    @Override
    public GetAddressResponse createFromParcel(Parcel source) {
        return new GetAddressResponse(source);
    }

    @Override
    public GetAddressResponse[] newArray(int size) {
        return new GetAddressResponse[size];
    }
}

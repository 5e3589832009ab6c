/*
 * Rebuilds a GetAddressesResponse from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled GetAddressesResponse arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetAddressesResponseCreator implements Parcelable.Creator<GetAddressesResponse> {
    @Override
    public GetAddressesResponse createFromParcel(Parcel source) {
        return new GetAddressesResponse(source);
    }

    @Override
    public GetAddressesResponse[] newArray(int size) {
        return new GetAddressesResponse[size];
    }
}

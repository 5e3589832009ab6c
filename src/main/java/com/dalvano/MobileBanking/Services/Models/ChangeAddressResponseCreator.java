/*
 * Rebuilds a ChangeAddressResponse from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled ChangeAddressResponse arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class ChangeAddressResponseCreator implements Parcelable.Creator<ChangeAddressResponse> {
    @Override
    public ChangeAddressResponse createFromParcel(Parcel source) {
        return new ChangeAddressResponse(source);
    }

    @Override
    public ChangeAddressResponse[] newArray(int size) {
        return new ChangeAddressResponse[size];
    }
}

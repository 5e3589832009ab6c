/*
 * Rebuilds a ChangeAddressRequest from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled ChangeAddressRequest arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class ChangeAddressRequestCreator implements Parcelable.Creator<ChangeAddressRequest> {
    @Override
    public ChangeAddressRequest createFromParcel(Parcel source) {
        return new ChangeAddressRequest(source);
    }

    @Override
    public ChangeAddressRequest[] newArray(int size) {
        return new ChangeAddressRequest[size];
    }
}

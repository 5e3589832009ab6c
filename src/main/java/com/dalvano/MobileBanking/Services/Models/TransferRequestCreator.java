/*
 * Rebuilds TransferRequest objects through their Parcel constructor and returns null-filled
 * TransferRequest arrays of the requested length.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class TransferRequestCreator implements Parcelable.Creator<TransferRequest> {
    @Override
    public TransferRequest createFromParcel(Parcel source) {
        return new TransferRequest(source);
    }

    @Override
    public TransferRequest[] newArray(int size) {
        return new TransferRequest[size];
    }
}

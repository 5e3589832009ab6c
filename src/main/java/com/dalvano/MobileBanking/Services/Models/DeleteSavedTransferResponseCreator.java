/*
 * Rebuilds a DeleteSavedTransferResponse from a Parcel by passing the Parcel to its constructor,
 * and allocates null-filled DeleteSavedTransferResponse arrays of the size that the caller
 * requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class DeleteSavedTransferResponseCreator implements Parcelable.Creator<DeleteSavedTransferResponse> {
    @Override
    public DeleteSavedTransferResponse createFromParcel(Parcel source) {
        return new DeleteSavedTransferResponse(source);
    }

    @Override
    public DeleteSavedTransferResponse[] newArray(int size) {
        return new DeleteSavedTransferResponse[size];
    }
}

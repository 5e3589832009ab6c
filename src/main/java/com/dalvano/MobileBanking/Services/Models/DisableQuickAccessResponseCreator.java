/*
 * Rebuilds a DisableQuickAccessResponse from a Parcel by passing the Parcel to its constructor,
 * and allocates null-filled DisableQuickAccessResponse arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class DisableQuickAccessResponseCreator implements Parcelable.Creator<DisableQuickAccessResponse> {
    @Override
    public DisableQuickAccessResponse createFromParcel(Parcel source) {
        return new DisableQuickAccessResponse(source);
    }

    @Override
    public DisableQuickAccessResponse[] newArray(int size) {
        return new DisableQuickAccessResponse[size];
    }
}

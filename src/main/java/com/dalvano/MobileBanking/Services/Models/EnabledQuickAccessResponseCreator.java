/*
 * Rebuilds an EnabledQuickAccessResponse from a Parcel by passing the Parcel to its constructor,
 * and allocates null-filled EnabledQuickAccessResponse arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class EnabledQuickAccessResponseCreator implements Parcelable.Creator<EnabledQuickAccessResponse> {
    @Override
    public EnabledQuickAccessResponse createFromParcel(Parcel source) {
        return new EnabledQuickAccessResponse(source);
    }

    @Override
    public EnabledQuickAccessResponse[] newArray(int size) {
        return new EnabledQuickAccessResponse[size];
    }
}

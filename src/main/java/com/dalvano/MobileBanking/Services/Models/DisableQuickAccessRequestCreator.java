/*
 * Rebuilds a DisableQuickAccessRequest from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled DisableQuickAccessRequest arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class DisableQuickAccessRequestCreator implements Parcelable.Creator<DisableQuickAccessRequest> {
    @Override
    public DisableQuickAccessRequest createFromParcel(Parcel source) {
        return new DisableQuickAccessRequest(source);
    }

    @Override
    public DisableQuickAccessRequest[] newArray(int size) {
        return new DisableQuickAccessRequest[size];
    }
}

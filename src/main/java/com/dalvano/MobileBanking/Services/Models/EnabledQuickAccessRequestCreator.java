/*
 * Rebuilds an EnabledQuickAccessRequest from a Parcel by passing the Parcel to its constructor,
 * and allocates null-filled EnabledQuickAccessRequest arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class EnabledQuickAccessRequestCreator implements Parcelable.Creator<EnabledQuickAccessRequest> {
    @Override
    public EnabledQuickAccessRequest createFromParcel(Parcel source) {
        return new EnabledQuickAccessRequest(source);
    }

    @Override
    public EnabledQuickAccessRequest[] newArray(int size) {
        return new EnabledQuickAccessRequest[size];
    }
}

/*
 * Rebuilds a ChangePINRequest from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled ChangePINRequest arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class ChangePINRequestCreator implements Parcelable.Creator<ChangePINRequest> {
    @Override
    public ChangePINRequest createFromParcel(Parcel source) {
        return new ChangePINRequest(source);
    }

    @Override
    public ChangePINRequest[] newArray(int size) {
        return new ChangePINRequest[size];
    }
}

/*
 * Rebuilds a ChangeEmailRequest from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled ChangeEmailRequest arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class ChangeEmailRequestCreator implements Parcelable.Creator<ChangeEmailRequest> {
    @Override
    public ChangeEmailRequest createFromParcel(Parcel source) {
        return new ChangeEmailRequest(source);
    }

    @Override
    public ChangeEmailRequest[] newArray(int size) {
        return new ChangeEmailRequest[size];
    }
}

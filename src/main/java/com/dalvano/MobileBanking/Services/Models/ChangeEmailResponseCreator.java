/*
 * Rebuilds a ChangeEmailResponse from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled ChangeEmailResponse arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class ChangeEmailResponseCreator implements Parcelable.Creator<ChangeEmailResponse> {
    @Override
    public ChangeEmailResponse createFromParcel(Parcel source) {
        return new ChangeEmailResponse(source);
    }

    @Override
    public ChangeEmailResponse[] newArray(int size) {
        return new ChangeEmailResponse[size];
    }
}

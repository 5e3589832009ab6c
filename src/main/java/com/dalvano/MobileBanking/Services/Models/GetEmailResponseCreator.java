/*
 * Rebuilds GetEmailResponse objects for Android's Parcelable machinery by passing the parcel to
 * its Parcel constructor, and sizes arrays for it.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetEmailResponseCreator implements Parcelable.Creator<GetEmailResponse> {
    public GetEmailResponse createFromParcel(Parcel source) {
        return new GetEmailResponse(source);
    }

    public GetEmailResponse[] newArray(int size) {
        return new GetEmailResponse[size];
    }
}

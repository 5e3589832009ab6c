/*
 * Rebuilds GetURLAndBrowserFlagResponse instances from a Parcel by passing the Parcel to that
 * type's Parcel constructor, and allocates null-filled arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetURLAndBrowserFlagResponseCreator implements Parcelable.Creator<GetURLAndBrowserFlagResponse> {
    @Override
    public GetURLAndBrowserFlagResponse createFromParcel(Parcel source) {
        return new GetURLAndBrowserFlagResponse(source);
    }

    @Override
    public GetURLAndBrowserFlagResponse[] newArray(int size) {
        return new GetURLAndBrowserFlagResponse[size];
    }
}

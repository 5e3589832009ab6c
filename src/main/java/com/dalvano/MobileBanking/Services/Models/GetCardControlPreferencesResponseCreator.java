/*
 * Creator that rebuilds GetCardControlPreferencesResponse objects by passing the Parcel to their
 * Parcel constructor; newArray returns an array of length i whose slots are all null.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetCardControlPreferencesResponseCreator implements Parcelable.Creator<GetCardControlPreferencesResponse> {
    GetCardControlPreferencesResponseCreator() {
    }

    public GetCardControlPreferencesResponse createFromParcel(Parcel parcel) {
        return new GetCardControlPreferencesResponse(parcel);
    }

    public GetCardControlPreferencesResponse[] newArray(int i) {
        return new GetCardControlPreferencesResponse[i];
    }
}

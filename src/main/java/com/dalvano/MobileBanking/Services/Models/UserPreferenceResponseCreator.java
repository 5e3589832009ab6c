/*
 * Rebuilds UserPreferenceResponse objects from a Parcel for its CREATOR and allocates arrays of
 * them.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type User preference response creator.
 */
final class UserPreferenceResponseCreator implements Parcelable.Creator<UserPreferenceResponse> {
    @Override
    public UserPreferenceResponse createFromParcel(Parcel in) {
        // Reads a single int: 0 sets showClosedAccounts to true, and anything else, such as the -1
        // written for false, sets it to false.
        return new UserPreferenceResponse(in);
    }

    @Override
    public UserPreferenceResponse[] newArray(int i) {
        return new UserPreferenceResponse[i];
    }
}

/*
 * Rebuilds UserPreferenceRequest objects from a Parcel for its CREATOR and allocates arrays of
 * them.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type User preference request creator.
 */
final class UserPreferenceRequestCreator implements Parcelable.Creator<UserPreferenceRequest> {
    @Override
    public UserPreferenceRequest createFromParcel(Parcel in) {
        // The constructor reads one int, taking 0 as true and any other value as false, which
        // matches the 0 and -1 that writeToParcel writes.
        return new UserPreferenceRequest(in);
    }

    @Override
    public UserPreferenceRequest[] newArray(int i) {
        return new UserPreferenceRequest[i];
    }
}

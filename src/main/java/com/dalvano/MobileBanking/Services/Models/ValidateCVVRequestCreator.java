/*
 * Unparcels ValidateCVVRequest by handing the source Parcel to its constructor, and creates new
 * arrays of that type with the requested length.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class ValidateCVVRequestCreator implements Parcelable.Creator<ValidateCVVRequest> {
    @Override
    public ValidateCVVRequest createFromParcel(Parcel source) {
        return new ValidateCVVRequest(source);
    }

    @Override
    public ValidateCVVRequest[] newArray(int size) {
        return new ValidateCVVRequest[size];
    }
}

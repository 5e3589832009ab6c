/*
 * Rebuilds UpdateAlertPreferenceResponse objects from a Parcel through the model's Parcel
 * constructor, and allocates sized arrays of them for Android unparcelling.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateAlertPreferenceResponseCreator implements Parcelable.Creator<UpdateAlertPreferenceResponse> {
    @Override
    public UpdateAlertPreferenceResponse createFromParcel(Parcel source) { return new UpdateAlertPreferenceResponse(source); }

    @Override
    public UpdateAlertPreferenceResponse[] newArray(int size) { return new UpdateAlertPreferenceResponse[size]; }
}

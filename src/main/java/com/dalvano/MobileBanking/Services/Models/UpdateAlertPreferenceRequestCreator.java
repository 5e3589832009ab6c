/*
 * Rebuilds UpdateAlertPreferenceRequest objects from a Parcel through the model's Parcel
 * constructor, and allocates sized arrays of them for Android unparcelling.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateAlertPreferenceRequestCreator implements Parcelable.Creator<UpdateAlertPreferenceRequest> {
    @Override
    public UpdateAlertPreferenceRequest createFromParcel(Parcel source) { return new UpdateAlertPreferenceRequest(source); }

    @Override
    public UpdateAlertPreferenceRequest[] newArray(int size) { return new UpdateAlertPreferenceRequest[size]; }
}

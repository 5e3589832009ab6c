/*
 * Rebuilds UpdateNicknamesRequest objects from a Parcel via the model's Parcel constructor, and
 * allocates sized arrays of them when Android unparcels arrays.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateNicknamesRequestCreator implements Parcelable.Creator<UpdateNicknamesRequest> {
    @Override
    public UpdateNicknamesRequest createFromParcel(Parcel source) { return new UpdateNicknamesRequest(source); }

    @Override
    public UpdateNicknamesRequest[] newArray(int size) { return new UpdateNicknamesRequest[size]; }
}

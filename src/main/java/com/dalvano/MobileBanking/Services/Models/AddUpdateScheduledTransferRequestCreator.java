/*
 * Parcelable.Creator for AddUpdateScheduledTransferRequest: createFromParcel passes the parcel to
 * the type's Parcel constructor, and newArray returns a sized array of nulls.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AddUpdateScheduledTransferRequestCreator implements Parcelable.Creator<AddUpdateScheduledTransferRequest> {
    @Override
    public AddUpdateScheduledTransferRequest createFromParcel(Parcel source) {
        return new AddUpdateScheduledTransferRequest(source);
    }

    @Override
    public AddUpdateScheduledTransferRequest[] newArray(int size) {
        return new AddUpdateScheduledTransferRequest[size];
    }
}

package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds TransfersSaved from a parcel, reading fields in the order they were written.
 */
final class TransfersSavedCreator implements Parcelable.Creator<TransfersSaved> {

    @Override
    public TransfersSaved createFromParcel(Parcel source) {
        return new TransfersSaved(source);
    }

    @Override
    public TransfersSaved[] newArray(int size) {
        return new TransfersSaved[size];
    }

}

/*
 * Converts a Parcel back into a CNScheduledTransferException through that class's Parcel
 * constructor, and provides empty arrays of the same type so lists of them can be unparceled.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class ScheduledTransferExceptionCreator implements Parcelable.Creator<CNScheduledTransferException> {
    @Override
    public CNScheduledTransferException createFromParcel(Parcel source) {
        return new CNScheduledTransferException(source);
    }

    @Override
    public CNScheduledTransferException[] newArray(int size) {
        return new CNScheduledTransferException[size];
    }
}

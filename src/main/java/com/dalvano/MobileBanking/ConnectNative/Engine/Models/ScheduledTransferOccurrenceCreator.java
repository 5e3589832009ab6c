/*
 * Recreates CNScheduledTransferOccurrence objects from a Parcel with their Parcel constructor, and
 * allocates typed arrays of the given size, letting the framework restore collections of
 * occurrences.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class ScheduledTransferOccurrenceCreator implements Parcelable.Creator<CNScheduledTransferOccurrence> {
    @Override
    public CNScheduledTransferOccurrence createFromParcel(Parcel source) {
        return new CNScheduledTransferOccurrence(source);
    }

    @Override
    public CNScheduledTransferOccurrence[] newArray(int size) {
        return new CNScheduledTransferOccurrence[size];
    }
}

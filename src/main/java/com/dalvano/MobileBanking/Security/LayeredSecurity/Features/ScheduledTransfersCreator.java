/*
 * Parcelable.Creator for ScheduledTransfers: createFromParcel hands the Parcel to that class's
 * Parcel constructor, and newArray returns a null-filled array of the requested size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class ScheduledTransfersCreator implements Parcelable.Creator<ScheduledTransfers> {

    @Override
    public ScheduledTransfers createFromParcel(Parcel source) {
        return new ScheduledTransfers(source);
    }

    @Override
    public ScheduledTransfers[] newArray(int size) {
        return new ScheduledTransfers[size];
    }

}

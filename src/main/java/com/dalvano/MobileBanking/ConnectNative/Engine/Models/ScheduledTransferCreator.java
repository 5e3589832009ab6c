/*
 * Unparcels CNScheduledTransfer by handing the Parcel to its constructor, which does all the field
 * reading, and creates CNScheduledTransfer arrays on demand.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class ScheduledTransferCreator implements Parcelable.Creator<CNScheduledTransfer> {
    @Override
    public CNScheduledTransfer createFromParcel(Parcel source) {
        return new CNScheduledTransfer(source);
    }

    @Override
    public CNScheduledTransfer[] newArray(int size) {
        return new CNScheduledTransfer[size];
    }
}

/*
 * Restores MobileConfigTransfers from a Parcel through its parcel constructor, and hands back new
 * typed arrays of the requested size when asked.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigTransfersCreator implements Parcelable.Creator<MobileConfigTransfers> {
    @Override
    public MobileConfigTransfers createFromParcel(Parcel source) {
        return new MobileConfigTransfers(source);
    }

    @Override
    public MobileConfigTransfers[] newArray(int size) {
        return new MobileConfigTransfers[size];
    }
}

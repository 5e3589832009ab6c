/*
 * Rebuilds ProcessedCheckImage instances through its protected Parcel constructor and allocates
 * typed arrays, as the Parcelable CREATOR field requires.
 */
package com.dalvano.MobileBanking.Camera;

import android.os.Parcel;
import android.os.Parcelable;

final class ProcessedCheckImageCreator implements Parcelable.Creator<ProcessedCheckImage> {

    @Override
    public ProcessedCheckImage createFromParcel(Parcel in) {
        return new ProcessedCheckImage(in);
    }

    @Override
    public ProcessedCheckImage[] newArray(int size) {
        return new ProcessedCheckImage[size];
    }
}

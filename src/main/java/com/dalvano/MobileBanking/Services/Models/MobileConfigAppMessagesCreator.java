/*
 * Rebuilds a MobileConfigAppMessages from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigAppMessages arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigAppMessagesCreator implements Parcelable.Creator<MobileConfigAppMessages> {
    @Override
    public MobileConfigAppMessages createFromParcel(Parcel source) {
        return new MobileConfigAppMessages(source);
    }

    @Override
    public MobileConfigAppMessages[] newArray(int size) {
        return new MobileConfigAppMessages[size];
    }
}

/*
 * Parcelable.Creator for AppMessages: createFromParcel hands the Parcel to the AppMessages Parcel
 * constructor, and newArray returns a null-filled array.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class AppMessagesCreator implements Parcelable.Creator<AppMessages> {

    @Override
    public AppMessages createFromParcel(Parcel source) {
        return new AppMessages(source);
    }

    @Override
    public AppMessages[] newArray(int size) {
        return new AppMessages[size];
    }

}

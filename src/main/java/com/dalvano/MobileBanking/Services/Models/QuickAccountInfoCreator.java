/*
 * Creator for QuickAccountInfo that delegates each decode to the QuickAccountInfo Parcel
 * constructor and allocates null-filled arrays on request.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class QuickAccountInfoCreator implements Parcelable.Creator<QuickAccountInfo> {
    QuickAccountInfoCreator() {
    }

    @Override
    public QuickAccountInfo createFromParcel(Parcel in) {
        return new QuickAccountInfo(in);
    }

    @Override
    public QuickAccountInfo[] newArray(int size) {
        return new QuickAccountInfo[size];
    }
}

/*
 * Creator that rebuilds MoneyDesktopWidget instances from a Parcel through their Parcel
 * constructor, and makes null-filled arrays of them.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MoneyDesktopWidgetCreator implements Parcelable.Creator<MoneyDesktopWidget> {
    MoneyDesktopWidgetCreator() {
    }

    public MoneyDesktopWidget createFromParcel(Parcel parcel) {
        return new MoneyDesktopWidget(parcel);
    }

    public MoneyDesktopWidget[] newArray(int i) {
        return new MoneyDesktopWidget[i];
    }
}

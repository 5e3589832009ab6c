/*
 * Parcelable.Creator for QuickAccountInfoSubAccount; createFromParcel builds a new instance that
 * reads from the Parcel's current position, and newArray allocates empty typed arrays.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class QuickAccountInfoSubAccountCreator implements Parcelable.Creator<QuickAccountInfoSubAccount> {
    QuickAccountInfoSubAccountCreator() {
    }

    @Override
    public QuickAccountInfoSubAccount createFromParcel(Parcel in) {
        return new QuickAccountInfoSubAccount(in);
    }

    @Override
    public QuickAccountInfoSubAccount[] newArray(int size) {
        return new QuickAccountInfoSubAccount[size];
    }
}

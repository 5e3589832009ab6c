/*
 * Parcelable.Creator for QuickBalance: createFromParcel hands the Parcel to the QuickBalance
 * Parcel constructor, and newArray returns a null-filled array of that size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class QuickBalanceCreator implements Parcelable.Creator<QuickBalance> {

    @Override
    public QuickBalance createFromParcel(Parcel source) {
        return new QuickBalance(source);
    }

    @Override
    public QuickBalance[] newArray(int size) {
        return new QuickBalance[size];
    }

}

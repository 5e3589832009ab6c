/*
 * Parcelable.Creator for CheckDepositHistory: createFromParcel passes the Parcel to that class's
 * Parcel constructor, and newArray allocates an array whose slots all start null.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckDepositHistoryCreator implements Parcelable.Creator<CheckDepositHistory> {

    @Override
    public CheckDepositHistory createFromParcel(Parcel source) {
        return new CheckDepositHistory(source);
    }

    @Override
    public CheckDepositHistory[] newArray(int size) {
        return new CheckDepositHistory[size];
    }

}

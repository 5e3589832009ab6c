/*
 * Parcelable creator for LinkedAccounts: it rebuilds instances through the Parcel constructor and
 * returns all-null arrays of the requested size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class LinkedAccountsCreator implements Parcelable.Creator<LinkedAccounts> {

    @Override
    public LinkedAccounts createFromParcel(Parcel source) {
        return new LinkedAccounts(source);
    }

    @Override
    public LinkedAccounts[] newArray(int size) {
        return new LinkedAccounts[size];
    }
}

/*
 * Builds each Account from a Parcel by handing the parcel to Account's parcel constructor, and
 * makes typed arrays of the requested size.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountCreator implements Parcelable.Creator<Account> {
    @Override
    public Account createFromParcel(Parcel source) {
        return new Account(source);
    }

    @Override
    public Account[] newArray(int size) {
        return new Account[size];
    }
}

package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds LinkedAccountsAddAccount through its parcel constructor. newArray returns a sized array
 * of nulls.
 */
final class LinkedAccountsAddAccountCreator implements Parcelable.Creator<LinkedAccountsAddAccount> {

    @Override
    public LinkedAccountsAddAccount createFromParcel(Parcel source) {
        return new LinkedAccountsAddAccount(source);
    }

    @Override
    public LinkedAccountsAddAccount[] newArray(int size) {
        return new LinkedAccountsAddAccount[size];
    }
}

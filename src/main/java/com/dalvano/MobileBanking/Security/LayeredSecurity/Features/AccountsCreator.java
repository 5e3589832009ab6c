/*
 * Parcelable.Creator for Accounts: createFromParcel hands the Parcel to the Accounts Parcel
 * constructor, and newArray returns a null-filled array of that size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountsCreator implements Parcelable.Creator<Accounts> {

    @Override
    public Accounts createFromParcel(Parcel source) {
        return new Accounts(source);
    }

    @Override
    public Accounts[] newArray(int size) {
        return new Accounts[size];
    }

}

/*
 * Parcelable.Creator for AccountsHistory: createFromParcel hands the Parcel to the AccountsHistory
 * Parcel constructor, and newArray returns a null-filled array of that size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountsHistoryCreator implements Parcelable.Creator<AccountsHistory> {

    @Override
    public AccountsHistory createFromParcel(Parcel source) {
        return new AccountsHistory(source);
    }

    @Override
    public AccountsHistory[] newArray(int size) {
        return new AccountsHistory[size];
    }

}

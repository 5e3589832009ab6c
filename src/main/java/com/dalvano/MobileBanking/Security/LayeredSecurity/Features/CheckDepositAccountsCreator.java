/*
 * Parcelable.Creator for CheckDepositAccounts: createFromParcel passes the Parcel to that class's
 * Parcel constructor, and newArray allocates an array whose slots all start null.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckDepositAccountsCreator implements Parcelable.Creator<CheckDepositAccounts> {

    @Override
    public CheckDepositAccounts createFromParcel(Parcel source) {
        return new CheckDepositAccounts(source);
    }

    @Override
    public CheckDepositAccounts[] newArray(int size) {
        return new CheckDepositAccounts[size];
    }

}

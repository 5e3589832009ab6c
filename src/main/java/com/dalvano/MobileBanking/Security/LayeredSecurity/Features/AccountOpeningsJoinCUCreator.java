/*
 * Parcelable.Creator for AccountOpeningsJoinCU: createFromParcel passes the Parcel to that class's
 * Parcel constructor, and newArray allocates an array whose slots all start null.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountOpeningsJoinCUCreator implements Parcelable.Creator<AccountOpeningsJoinCU> {

    @Override
    public AccountOpeningsJoinCU createFromParcel(Parcel source) {
        return new AccountOpeningsJoinCU(source);
    }

    @Override
    public AccountOpeningsJoinCU[] newArray(int size) {
        return new AccountOpeningsJoinCU[size];
    }

}

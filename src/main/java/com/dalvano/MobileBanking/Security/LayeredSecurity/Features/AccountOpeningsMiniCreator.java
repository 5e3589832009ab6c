/*
 * Parcelable.Creator for AccountOpeningsMini: createFromParcel passes the Parcel to that class's
 * Parcel constructor, and newArray allocates an array whose slots all start null.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountOpeningsMiniCreator implements Parcelable.Creator<AccountOpeningsMini> {

    @Override
    public AccountOpeningsMini createFromParcel(Parcel source) {
        return new AccountOpeningsMini(source);
    }

    @Override
    public AccountOpeningsMini[] newArray(int size) {
        return new AccountOpeningsMini[size];
    }

}

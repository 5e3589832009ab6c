/*
 * Parcelable.Creator for CheckDeposit: createFromParcel hands the Parcel to the CheckDeposit
 * Parcel constructor, and newArray returns a null-filled array of that size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckDepositCreator implements Parcelable.Creator<CheckDeposit> {

    @Override
    public CheckDeposit createFromParcel(Parcel source) {
        return new CheckDeposit(source);
    }

    @Override
    public CheckDeposit[] newArray(int size) {
        return new CheckDeposit[size];
    }

}

/*
 * Parcelable.Creator for SavvyMoney: createFromParcel hands the Parcel to the SavvyMoney Parcel
 * constructor, and newArray returns a null-filled array.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class SavvyMoneyCreator implements Parcelable.Creator<SavvyMoney> {

    @Override
    public SavvyMoney createFromParcel(Parcel source) {
        return new SavvyMoney(source);
    }

    @Override
    public SavvyMoney[] newArray(int size) {
        return new SavvyMoney[size];
    }

}

/*
 * Recreates SavvyMoney objects by passing the Parcel to their Parcel constructor, and supplies
 * SavvyMoney arrays of the requested length.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class SavvyMoneyCreator implements Parcelable.Creator<SavvyMoney>
{
    @Override
    public SavvyMoney createFromParcel(Parcel source)
    {
        return new SavvyMoney(source);
    }

    @Override
    public SavvyMoney[] newArray(int size)
    {
        return new SavvyMoney[size];
    }
}

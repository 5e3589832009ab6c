/*
 * Restores AccountHouseholding objects from a Parcel by passing it to their Parcel constructor,
 * and creates AccountHouseholding arrays of the size the framework asks for.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountHouseholdingCreator implements Parcelable.Creator<AccountHouseholding>
{

    @Override
    public AccountHouseholding createFromParcel(Parcel source)
    {
        return new AccountHouseholding(source);
    }

    @Override
    public AccountHouseholding[] newArray(int size)
    {
        return new AccountHouseholding[size];
    }
}

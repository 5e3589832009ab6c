/*
 * Recreates AccountCross objects from a Parcel through their Parcel constructor, and supplies
 * AccountCross arrays of the requested size.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountCrossCreator implements Parcelable.Creator<AccountCross>
{

    @Override
    public AccountCross createFromParcel(Parcel source)
    {
        return new AccountCross(source);
    }

    @Override
    public AccountCross[] newArray(int size)
    {
        return new AccountCross[size];
    }
}

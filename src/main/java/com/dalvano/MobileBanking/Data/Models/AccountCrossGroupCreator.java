/*
 * Turns a Parcel back into an AccountCrossGroup by handing it to that class's Parcel constructor,
 * and allocates AccountCrossGroup arrays on request.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountCrossGroupCreator implements Parcelable.Creator<AccountCrossGroup>
{

    @Override
    public AccountCrossGroup createFromParcel(Parcel source)
    {
        return new AccountCrossGroup(source);
    }

    @Override
    public AccountCrossGroup[] newArray(int size)
    {
        return new AccountCrossGroup[size];
    }
}

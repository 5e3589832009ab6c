/*
 * Recreates AccountShare objects from a Parcel through their Parcel constructor, and supplies
 * AccountShare arrays of the requested size.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountShareCreator implements Parcelable.Creator<AccountShare>
{

    @Override
    public AccountShare createFromParcel(Parcel source)
    {
        return new AccountShare(source);
    }

    @Override
    public AccountShare[] newArray(int size)
    {
        return new AccountShare[size];
    }
}

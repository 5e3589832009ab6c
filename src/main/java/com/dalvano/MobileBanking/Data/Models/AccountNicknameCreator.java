/*
 * Rebuilds AccountNickname objects from a Parcel through their Parcel constructor, and returns
 * AccountNickname arrays sized for the Parcelable framework.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountNicknameCreator implements Parcelable.Creator<AccountNickname>
{

    @Override
    public AccountNickname createFromParcel(Parcel source)
    {
        return new AccountNickname(source);
    }

    @Override
    public AccountNickname[] newArray(int size)
    {
        return new AccountNickname[size];
    }
}

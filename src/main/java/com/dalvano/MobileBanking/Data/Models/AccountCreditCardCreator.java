/*
 * Builds AccountCreditCard instances back from a Parcel through their Parcel constructor, and
 * creates empty AccountCreditCard arrays for the Parcelable framework.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountCreditCardCreator implements Parcelable.Creator<AccountCreditCard>
{

    @Override
    public AccountCreditCard createFromParcel(Parcel source)
    {
        return new AccountCreditCard(source);
    }

    @Override
    public AccountCreditCard[] newArray(int size)
    {
        return new AccountCreditCard[size];
    }
}

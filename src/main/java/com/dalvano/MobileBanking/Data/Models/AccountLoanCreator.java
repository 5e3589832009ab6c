/*
 * Unparcels AccountLoan objects by passing the Parcel to their constructor, and allocates
 * AccountLoan arrays of whatever size is requested.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountLoanCreator implements Parcelable.Creator<AccountLoan>
{

    @Override
    public AccountLoan createFromParcel(Parcel source)
    {
        return new AccountLoan(source);
    }

    @Override
    public AccountLoan[] newArray(int size)
    {
        return new AccountLoan[size];
    }
}

/*
 * Unparcels AccountLinked objects by passing the Parcel to their constructor, and provides
 * AccountLinked arrays of whatever length is requested.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountLinkedCreator implements Parcelable.Creator<AccountLinked>
{

    @Override
    public AccountLinked createFromParcel(Parcel source)
    {
        return new AccountLinked(source);
    }

    @Override
    public AccountLinked[] newArray(int size)
    {
        return new AccountLinked[size];
    }
}

/*
 * Recreates TransferAccounts objects through their package-private Parcel constructor, and
 * allocates TransferAccounts arrays of the requested size for the framework.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class TransferAccountsCreator implements Parcelable.Creator<TransferAccounts>
{

    @Override
    public TransferAccounts createFromParcel(Parcel source)
    {
        return new TransferAccounts(source);
    }

    @Override
    public TransferAccounts[] newArray(int size)
    {
        return new TransferAccounts[size];
    }
}

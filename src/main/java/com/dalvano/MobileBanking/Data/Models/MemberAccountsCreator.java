package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * MemberAccounts Creator class - used to restore instances from a Parcel.
 ***/
final class MemberAccountsCreator implements Parcelable.Creator<MemberAccounts> {
    @Override
    public MemberAccounts createFromParcel(Parcel in) {
        // Delegates to the MemberAccounts Parcel constructor, which first lets the base class
        // read.
        return new MemberAccounts(in);
    }

    @Override
    public MemberAccounts[] newArray(int size) {
        return new MemberAccounts[size];
    }
}

package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds TransfersAccounts from a parcel, reading fields in the order they were written.
 */
final class TransfersAccountsCreator implements Parcelable.Creator<TransfersAccounts> {

    @Override
    public TransfersAccounts createFromParcel(Parcel source) {
        return new TransfersAccounts(source);
    }

    @Override
    public TransfersAccounts[] newArray(int size) {
        return new TransfersAccounts[size];
    }

}

package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds EStatements from a parcel, reading fields in the order they were written.
 */
final class EStatementsCreator implements Parcelable.Creator<EStatements> {

    @Override
    public EStatements createFromParcel(Parcel source) {
        return new EStatements(source);
    }

    @Override
    public EStatements[] newArray(int size) {
        return new EStatements[size];
    }

}

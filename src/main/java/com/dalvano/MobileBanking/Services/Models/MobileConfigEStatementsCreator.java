/*
 * Parcelable creator for MobileConfigEStatements: each parcel is passed to that class's Parcel
 * constructor, and newArray returns a null-filled array of the given size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigEStatementsCreator implements Parcelable.Creator<MobileConfigEStatements> {
    public MobileConfigEStatements createFromParcel(Parcel source) {
        return new MobileConfigEStatements(source);
    }

    public MobileConfigEStatements[] newArray(int size) {
        return new MobileConfigEStatements[size];
    }
}

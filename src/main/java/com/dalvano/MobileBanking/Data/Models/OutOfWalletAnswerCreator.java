/*
 * Rebuilds OutOfWalletAnswer objects from a Parcel through its package-private Parcel constructor
 * and sizes typed arrays for Android's Parcelable machinery; OutOfWalletAnswer exposes it as
 * CREATOR.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * OutOfWalletQuestion Answer Creator. Used internally for handling parcellables.
 ***/
final class OutOfWalletAnswerCreator implements Parcelable.Creator<OutOfWalletAnswer> {
    @Override
    public OutOfWalletAnswer createFromParcel(Parcel in) {
        return new OutOfWalletAnswer(in);
    }

    @Override
    public OutOfWalletAnswer[] newArray(int size) {
        return new OutOfWalletAnswer[size];
    }
}

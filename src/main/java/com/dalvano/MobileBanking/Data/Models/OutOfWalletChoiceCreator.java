/*
 * Acts as Android's Parcelable factory for OutOfWalletChoice: createFromParcel calls the choice's
 * package-private Parcel constructor, and OutOfWalletQuestion uses it to restore its choices list.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * Used internally for handling parcellables...
 ***/
final class OutOfWalletChoiceCreator implements Parcelable.Creator<OutOfWalletChoice> {
    @Override
    public OutOfWalletChoice createFromParcel(Parcel in) {
        return new OutOfWalletChoice(in);
    }

    @Override
    public OutOfWalletChoice[] newArray(int size) {
        return new OutOfWalletChoice[size];
    }
}

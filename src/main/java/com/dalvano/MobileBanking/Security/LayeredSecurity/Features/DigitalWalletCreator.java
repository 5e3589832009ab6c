package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds DigitalWallet from a parcel, reading fields in the order they were written.
 */
final class DigitalWalletCreator implements Parcelable.Creator<DigitalWallet> {

    @Override
    public DigitalWallet createFromParcel(Parcel source) {
        return new DigitalWallet(source);
    }

    @Override
    public DigitalWallet[] newArray(int size) {
        return new DigitalWallet[size];
    }

}

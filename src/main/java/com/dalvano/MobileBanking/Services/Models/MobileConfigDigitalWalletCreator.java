/*
 * Creator for MobileConfigDigitalWallet: createFromParcel leaves all reading to the type's Parcel
 * constructor, and newArray returns a null-filled array of the given size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigDigitalWalletCreator implements Parcelable.Creator<MobileConfigDigitalWallet> {
    MobileConfigDigitalWalletCreator() {
    }

    public MobileConfigDigitalWallet createFromParcel(Parcel parcel) {
        return new MobileConfigDigitalWallet(parcel);
    }

    public MobileConfigDigitalWallet[] newArray(int i) {
        return new MobileConfigDigitalWallet[i];
    }
}

/*
 * Rebuilds a DigitalWalletSsoResponse from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled DigitalWalletSsoResponse arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class DigitalWalletSsoResponseCreator implements Parcelable.Creator<DigitalWalletSsoResponse> {
    @Override
    public DigitalWalletSsoResponse createFromParcel(Parcel source) {
        return new DigitalWalletSsoResponse(source);
    }

    @Override
    public DigitalWalletSsoResponse[] newArray(int size) {
        return new DigitalWalletSsoResponse[size];
    }
}

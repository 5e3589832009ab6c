/*
 * Parcelable.Creator for CheckDepositImages: createFromParcel hands the Parcel to that class's
 * Parcel constructor, and newArray returns a null-filled array of the requested size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckDepositImagesCreator implements Parcelable.Creator<CheckDepositImages> {

    @Override
    public CheckDepositImages createFromParcel(Parcel source) {
        return new CheckDepositImages(source);
    }

    @Override
    public CheckDepositImages[] newArray(int size) {
        return new CheckDepositImages[size];
    }

}

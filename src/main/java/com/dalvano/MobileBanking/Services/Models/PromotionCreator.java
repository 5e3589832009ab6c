/*
 * Recreates Promotion objects from a Parcel through their parcel constructor, and allocates typed
 * arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class PromotionCreator implements Parcelable.Creator<Promotion> {
    @Override
    public Promotion createFromParcel(Parcel source) {
        return new Promotion(source);
    }

    @Override
    public Promotion[] newArray(int size) {
        return new Promotion[size];
    }
}

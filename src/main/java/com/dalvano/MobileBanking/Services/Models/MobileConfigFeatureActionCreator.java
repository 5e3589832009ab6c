/*
 * Rebuilds MobileConfigFeatureAction objects from a Parcel by delegating to the type's Parcel
 * constructor; newArray returns an array of the given size with every element null.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigFeatureActionCreator implements Parcelable.Creator<MobileConfigFeatureAction> {
    MobileConfigFeatureActionCreator() {
    }

    @Override
    public MobileConfigFeatureAction createFromParcel(Parcel in) {
        return new MobileConfigFeatureAction(in);
    }

    @Override
    public MobileConfigFeatureAction[] newArray(int size) {
        return new MobileConfigFeatureAction[size];
    }
}

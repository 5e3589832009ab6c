/*
 * Gives Android a way to recreate MobileConfigMarketing objects from a Parcel and to allocate
 * arrays of them.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type Mobile config marketing creator.
 */
final class MobileConfigMarketingCreator implements Parcelable.Creator<MobileConfigMarketing> {
    @Override
    public MobileConfigMarketing createFromParcel(Parcel source) {
        return new MobileConfigMarketing(source);
    }

    @Override
    public MobileConfigMarketing[] newArray(int size) {
        // A size of zero gives an empty array, and every slot starts null.
        return new MobileConfigMarketing[size];
    }
}

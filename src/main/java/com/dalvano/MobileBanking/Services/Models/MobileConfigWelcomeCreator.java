/*
 * Creates MobileConfigWelcome objects from a Parcel through its parcel constructor, and allocates
 * typed arrays of the requested size for unparceling.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigWelcomeCreator implements Parcelable.Creator<MobileConfigWelcome> {
    @Override
    public MobileConfigWelcome createFromParcel(Parcel source) {
        return new MobileConfigWelcome(source);
    }

    @Override
    public MobileConfigWelcome[] newArray(int size) {
        return new MobileConfigWelcome[size];
    }
}

/*
 * Rebuilds MobileConfigLogin instances from a Parcel via the model's Parcel constructor, and
 * allocates sized arrays of them for Android unparcelling.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigLoginCreator implements Parcelable.Creator<MobileConfigLogin> {
    @Override
    public MobileConfigLogin createFromParcel(Parcel source) { return new MobileConfigLogin(source); }

    @Override
    public MobileConfigLogin[] newArray(int size) { return new MobileConfigLogin[size]; }
}

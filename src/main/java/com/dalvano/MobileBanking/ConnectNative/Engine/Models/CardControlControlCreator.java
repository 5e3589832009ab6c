/*
 * Rebuilds CNCardControlControl objects from a Parcel by handing the whole Parcel to that class's
 * Parcel constructor, and allocates typed arrays for unparceling.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlControlCreator implements Parcelable.Creator<CNCardControlControl> {
    @Override
    public CNCardControlControl createFromParcel(Parcel source) {
        return new CNCardControlControl(source);
    }

    @Override
    public CNCardControlControl[] newArray(int size) {
        return new CNCardControlControl[size];
    }
}

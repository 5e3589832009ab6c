/*
 * Rebuilds a GenericUrl from a Parcel by passing the Parcel to its constructor, and allocates
 * null-filled GenericUrl arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GenericUrlCreator implements Parcelable.Creator<GenericUrl> {
    @Override
    public GenericUrl createFromParcel(Parcel source) {
        return new GenericUrl(source);
    }

    @Override
    public GenericUrl[] newArray(int size) {
        return new GenericUrl[size];
    }
}

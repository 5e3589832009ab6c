package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * Generic Url Creator class - used to restore instances from a Parcel
 ***/
final class GenericUrlCreator implements Parcelable.Creator<GenericUrl> {
    @Override
    public GenericUrl createFromParcel(Parcel in) {
        // Delegates to the package-private GenericUrl Parcel constructor, which reads the single
        // url.
        return new GenericUrl(in);
    }

    @Override
    public GenericUrl[] newArray(int size) {
        return new GenericUrl[size];
    }
}

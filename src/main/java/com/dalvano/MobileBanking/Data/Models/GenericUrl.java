/*
 * Holds a single URL string and moves it through Android Parcels: writeToParcel writes the string,
 * and GenericUrlCreator rebuilds the object through the package-private Parcel constructor.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class GenericUrl implements Parcelable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        url = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(url);
    }

    /**
     * Android finds the Parcelable factory only by this exact public static field name.
     */
    public static final Parcelable.Creator<GenericUrl> CREATOR = new GenericUrlCreator();

    public GenericUrl() {
    }

    GenericUrl(Parcel parcel) {
        url = parcel.readString();
    }
}

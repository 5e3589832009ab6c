/*
 * Wraps a single url string so it can be passed in a Parcel; CREATOR rebuilds it by calling the
 * package-private Parcel constructor, which reads the one string that writeToParcel wrote.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class GenericUrl implements Parcelable {
    private String url;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    public static final Creator<GenericUrl> CREATOR = new GenericUrlCreator();

    public GenericUrl() {
    }

    GenericUrl(Parcel in) {
        this.url = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

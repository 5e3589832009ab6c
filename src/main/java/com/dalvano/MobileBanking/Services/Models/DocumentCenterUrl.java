/*
 * Holds one string value and round-trips it through a Parcel: writeToParcel writes the string, and
 * the package-private Parcel constructor, reached through CREATOR, reads it back.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class DocumentCenterUrl implements Parcelable {
    private String value;

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null value is allowed, since Parcel.writeString records null distinctly and readString
        // returns null for it.
        dest.writeString(this.value);
    }

    public static final Creator<DocumentCenterUrl> CREATOR = new DocumentCenterUrlCreator();

    public DocumentCenterUrl() {
    }

    DocumentCenterUrl(Parcel in) {
        this.value = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

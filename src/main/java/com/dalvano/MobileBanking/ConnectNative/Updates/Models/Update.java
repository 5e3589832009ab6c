/*
 * Parcelable holder for three string values read by their getters: theme public ids, a zip
 * reference and its hash. Instances are built empty and filled through the setters. CREATOR
 * restores them through the package-private Parcel constructor.
 */
package com.dalvano.MobileBanking.ConnectNative.Updates.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class Update implements Parcelable {

    private String themePublicIds, zip, zipHash;

    public String getThemePublicIds() {
        return themePublicIds;
    }

    public String getZip() {
        return zip;
    }

    public String getZipHash() {
        return zipHash;
    }

    public void setThemePublicIds(String themePublicIds) {
        this.themePublicIds = themePublicIds;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setZipHash(String zipHash) {
        this.zipHash = zipHash;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(themePublicIds);
        dest.writeString(zip);
        dest.writeString(zipHash);
    }

    public static final Parcelable.Creator<Update> CREATOR = new AboutUsCreator();

    public Update() { }

    /**
     * Reads the three strings back in the same order writeToParcel wrote them.
     */
    Update(Parcel in) {
        themePublicIds = in.readString();
        zip = in.readString();
        zipHash = in.readString();
    }
}

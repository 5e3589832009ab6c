/*
 * Carries a name and value pair through an Android Parcel. writeToParcel writes name and then
 * value, and the parcel constructor reads them back in that same order, so the two methods must
 * change together.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A name and value shown for a sub-account in the quick account info.
 */
public class SubAccountDisplayInfo implements Parcelable {
    private String name;
    private String value;

    public SubAccountDisplayInfo() {}

    public String getName() { return name; }

    public String getValue() { return value; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    public static final Creator<SubAccountDisplayInfo> CREATOR = new SubAccountDisplayInfoCreator();

    /**
     * Swapping these reads would silently exchange name and value, because both are plain strings.
     */
    SubAccountDisplayInfo(Parcel obj) {
        this.name = obj.readString();
        this.value = obj.readString();
    }
}

/*
 * Parcelable.Creator for AboutUs: createFromParcel hands the Parcel to AboutUs's Parcel
 * constructor, and newArray returns a null-filled array.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class AboutUsCreator implements Parcelable.Creator<AboutUs> {

    @Override
    public AboutUs createFromParcel(Parcel source) {
        return new AboutUs(source);
    }

    @Override
    public AboutUs[] newArray(int size) {
        return new AboutUs[size];
    }

}

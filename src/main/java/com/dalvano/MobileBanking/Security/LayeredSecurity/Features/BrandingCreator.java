/*
 * Recreates Branding instances from a Parcel and allocates typed arrays for Android's Parcelable
 * machinery.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class BrandingCreator implements Parcelable.Creator<Branding> {
    @Override
    public Branding createFromParcel(Parcel in) {
        // Which fields are read, and in what order, is left to Branding's Parcel constructor.
        return new Branding(in);
    }

    @Override
    public Branding[] newArray(int size) {
        return new Branding[size];
    }
}

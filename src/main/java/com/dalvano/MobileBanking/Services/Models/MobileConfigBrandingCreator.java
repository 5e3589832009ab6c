/*
 * Rebuilds a MobileConfigBranding from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigBranding arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigBrandingCreator implements Parcelable.Creator<MobileConfigBranding> {
    @Override
    public MobileConfigBranding createFromParcel(Parcel source) {
        return new MobileConfigBranding(source);
    }

    @Override
    public MobileConfigBranding[] newArray(int size) {
        return new MobileConfigBranding[size];
    }
}

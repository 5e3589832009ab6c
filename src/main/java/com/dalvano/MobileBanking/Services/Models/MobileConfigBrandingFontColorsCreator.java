/*
 * Rebuilds a MobileConfigBrandingFontColors from a Parcel by passing the Parcel to its
 * constructor, and allocates null-filled MobileConfigBrandingFontColors arrays of the size the
 * Parcelable framework caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigBrandingFontColorsCreator implements Parcelable.Creator<MobileConfigBrandingFontColors> {
    @Override
    public MobileConfigBrandingFontColors createFromParcel(Parcel source) {
        return new MobileConfigBrandingFontColors(source);
    }

    @Override
    public MobileConfigBrandingFontColors[] newArray(int size) {
        return new MobileConfigBrandingFontColors[size];
    }
}

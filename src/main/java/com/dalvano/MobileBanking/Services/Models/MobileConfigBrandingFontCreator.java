/*
 * Rebuilds a MobileConfigBrandingFont from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigBrandingFont arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigBrandingFontCreator implements Parcelable.Creator<MobileConfigBrandingFont> {
    @Override
    public MobileConfigBrandingFont createFromParcel(Parcel source) {
        return new MobileConfigBrandingFont(source);
    }

    @Override
    public MobileConfigBrandingFont[] newArray(int size) {
        return new MobileConfigBrandingFont[size];
    }
}

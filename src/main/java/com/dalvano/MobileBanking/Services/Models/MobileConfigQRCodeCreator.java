/*
 * Rebuilds a MobileConfigQRCode from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigQRCode arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigQRCodeCreator implements Parcelable.Creator<MobileConfigQRCode> {
    @Override
    public MobileConfigQRCode createFromParcel(Parcel source) {
        return new MobileConfigQRCode(source);
    }

    @Override
    public MobileConfigQRCode[] newArray(int size) {
        return new MobileConfigQRCode[size];
    }
}

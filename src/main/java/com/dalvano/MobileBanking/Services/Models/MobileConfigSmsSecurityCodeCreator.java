/*
 * Turns a Parcel back into a MobileConfigSmsSecurityCode through its parcel constructor, and
 * supplies a typed array of the given size when a list is unparceled.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigSmsSecurityCodeCreator implements Parcelable.Creator<MobileConfigSmsSecurityCode> {
    @Override
    public MobileConfigSmsSecurityCode createFromParcel(Parcel source) {
        return new MobileConfigSmsSecurityCode(source);
    }

    @Override
    public MobileConfigSmsSecurityCode[] newArray(int size) {
        return new MobileConfigSmsSecurityCode[size];
    }
}

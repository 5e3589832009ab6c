/*
 * Rebuilds a MobileConfigSecurityAppShieldSecureKeyboard from a Parcel by passing the Parcel to
 * its constructor, and allocates null-filled MobileConfigSecurityAppShieldSecureKeyboard arrays of
 * the size that the Parcelable framework caller requests, one slot per element.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigSecurityAppShieldSecureKeyboardCreator implements Parcelable.Creator<MobileConfigSecurityAppShieldSecureKeyboard> {
    @Override
    public MobileConfigSecurityAppShieldSecureKeyboard createFromParcel(Parcel source) {
        return new MobileConfigSecurityAppShieldSecureKeyboard(source);
    }

    @Override
    public MobileConfigSecurityAppShieldSecureKeyboard[] newArray(int size) {
        return new MobileConfigSecurityAppShieldSecureKeyboard[size];
    }
}

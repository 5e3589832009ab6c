/*
 * Rebuilds a MobileConfigSecurityAppShieldSecureCamera from a Parcel by passing the Parcel to its
 * constructor, and allocates null-filled MobileConfigSecurityAppShieldSecureCamera arrays of the
 * size that the Parcelable framework caller requests, one slot per element.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigSecurityAppShieldSecureCameraCreator implements Parcelable.Creator<MobileConfigSecurityAppShieldSecureCamera> {
    @Override
    public MobileConfigSecurityAppShieldSecureCamera createFromParcel(Parcel source) {
        return new MobileConfigSecurityAppShieldSecureCamera(source);
    }

    @Override
    public MobileConfigSecurityAppShieldSecureCamera[] newArray(int size) {
        return new MobileConfigSecurityAppShieldSecureCamera[size];
    }
}

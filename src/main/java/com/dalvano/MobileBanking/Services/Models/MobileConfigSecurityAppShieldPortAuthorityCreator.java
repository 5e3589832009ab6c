/*
 * Rebuilds a MobileConfigSecurityAppShieldPortAuthority from a Parcel by passing the Parcel to its
 * constructor, and allocates null-filled MobileConfigSecurityAppShieldPortAuthority arrays of the
 * size that the Parcelable framework caller requests, one slot per element.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigSecurityAppShieldPortAuthorityCreator implements Parcelable.Creator<MobileConfigSecurityAppShieldPortAuthority> {
    @Override
    public MobileConfigSecurityAppShieldPortAuthority createFromParcel(Parcel source) {
        return new MobileConfigSecurityAppShieldPortAuthority(source);
    }

    @Override
    public MobileConfigSecurityAppShieldPortAuthority[] newArray(int size) {
        return new MobileConfigSecurityAppShieldPortAuthority[size];
    }
}

/*
 * Rebuilds UrgentAlert objects from a Parcel for UrgentAlert.CREATOR and allocates UrgentAlert
 * arrays.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type Urgent alert creator.
 */
final class UrgentAlertCreator implements Parcelable.Creator<UrgentAlert> {

    @Override
    public UrgentAlert createFromParcel(Parcel source) {
        // UrgentAlert(Parcel) is package-private, so this creator must stay in its package; it
        // reads two ints, then five strings.
        return new UrgentAlert(source);
    }

    @Override
    public UrgentAlert[] newArray(int size) {
        return new UrgentAlert[size];
    }
}

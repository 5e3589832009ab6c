/*
 * Rebuilds a MobileConfigCardAlerts from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigCardAlerts arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigCardAlertsCreator implements Parcelable.Creator<MobileConfigCardAlerts> {
    @Override
    public MobileConfigCardAlerts createFromParcel(Parcel source) {
        return new MobileConfigCardAlerts(source);
    }

    @Override
    public MobileConfigCardAlerts[] newArray(int size) {
        return new MobileConfigCardAlerts[size];
    }
}

/*
 * Acts as the Parcelable.Creator for MobileConfigAlerts, building one instance from a Parcel or an
 * empty array of a given size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type Mobile config alerts creator.
 */
final class MobileConfigAlertsCreator implements Parcelable.Creator<MobileConfigAlerts> {
    @Override
    public MobileConfigAlerts createFromParcel(Parcel source) {
        // All reading is left to the MobileConfigAlerts Parcel constructor.
        return new MobileConfigAlerts(source);
    }

    @Override
    public MobileConfigAlerts[] newArray(int size) {
        return new MobileConfigAlerts[size];
    }
}

/*
 * Parcelable.Creator for Alerts: createFromParcel hands the Parcel to the Alerts Parcel
 * constructor, and newArray returns a null-filled array.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class AlertsCreator implements Parcelable.Creator<Alerts> {

    @Override
    public Alerts createFromParcel(Parcel source) {
        return new Alerts(source);
    }

    @Override
    public Alerts[] newArray(int size) {
        return new Alerts[size];
    }

}

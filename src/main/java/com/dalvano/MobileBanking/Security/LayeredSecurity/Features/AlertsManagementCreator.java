/*
 * Parcelable.Creator for AlertsManagement: createFromParcel hands the Parcel to that class's
 * Parcel constructor, and newArray returns a null-filled array of the requested size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class AlertsManagementCreator implements Parcelable.Creator<AlertsManagement> {

    @Override
    public AlertsManagement createFromParcel(Parcel source) {
        return new AlertsManagement(source);
    }

    @Override
    public AlertsManagement[] newArray(int size) {
        return new AlertsManagement[size];
    }

}

/*
 * Parcelable.Creator for AlertsInbox: createFromParcel hands the Parcel to the AlertsInbox Parcel
 * constructor, and newArray returns a null-filled array.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class AlertsInboxCreator implements Parcelable.Creator<AlertsInbox> {

    @Override
    public AlertsInbox createFromParcel(Parcel source) {
        return new AlertsInbox(source);
    }

    @Override
    public AlertsInbox[] newArray(int size) {
        return new AlertsInbox[size];
    }

}

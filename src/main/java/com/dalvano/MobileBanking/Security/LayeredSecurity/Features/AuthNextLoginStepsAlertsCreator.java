package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AuthNextLoginStepsAlerts from a parcel, reading fields in the order they were written.
 */
final class AuthNextLoginStepsAlertsCreator implements Parcelable.Creator<AuthNextLoginStepsAlerts> {

    @Override
    public AuthNextLoginStepsAlerts createFromParcel(Parcel source) {
        return new AuthNextLoginStepsAlerts(source);
    }

    @Override
    public AuthNextLoginStepsAlerts[] newArray(int size) {
        return new AuthNextLoginStepsAlerts[size];
    }

}

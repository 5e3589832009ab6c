/*
 * Parcelable.Creator for CheckDepositEnrollmentStatus: createFromParcel passes the Parcel to that
 * class's Parcel constructor, and newArray returns an array of the requested size with every slot
 * null.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckDepositEnrollmentStatusCreator implements Parcelable.Creator<CheckDepositEnrollmentStatus> {

    @Override
    public CheckDepositEnrollmentStatus createFromParcel(Parcel source) {
        return new CheckDepositEnrollmentStatus(source);
    }

    @Override
    public CheckDepositEnrollmentStatus[] newArray(int size) {
        return new CheckDepositEnrollmentStatus[size];
    }

}

/*
 * Creator that rebuilds MobileConfigEnrollment by handing the Parcel to its Parcel constructor,
 * and allocates arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigEnrollmentCreator implements Parcelable.Creator<MobileConfigEnrollment> {
    MobileConfigEnrollmentCreator() {
    }

    @Override
    public MobileConfigEnrollment createFromParcel(Parcel in) {
        return new MobileConfigEnrollment(in);
    }

    @Override
    public MobileConfigEnrollment[] newArray(int size) {
        return new MobileConfigEnrollment[size];
    }
}

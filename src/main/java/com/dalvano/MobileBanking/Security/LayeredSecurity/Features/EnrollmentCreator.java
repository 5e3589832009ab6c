package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Enrollment from a parcel, reading fields in the order they were written.
 */
final class EnrollmentCreator implements Parcelable.Creator<Enrollment> {

    @Override
    public Enrollment createFromParcel(Parcel source) {
        return new Enrollment(source);
    }

    @Override
    public Enrollment[] newArray(int size) {
        return new Enrollment[size];
    }

}

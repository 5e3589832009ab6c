package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds EnrollmentRegister from a parcel, reading fields in the order they were written.
 */
final class EnrollmentRegisterCreator implements Parcelable.Creator<EnrollmentRegister> {

    @Override
    public EnrollmentRegister createFromParcel(Parcel source) {
        return new EnrollmentRegister(source);
    }

    @Override
    public EnrollmentRegister[] newArray(int size) {
        return new EnrollmentRegister[size];
    }

}

package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds EnrollmentDisclosure from a parcel, reading fields in the order they were written.
 */
final class EnrollmentDisclosureCreator implements Parcelable.Creator<EnrollmentDisclosure> {

    @Override
    public EnrollmentDisclosure createFromParcel(Parcel source) {
        return new EnrollmentDisclosure(source);
    }

    @Override
    public EnrollmentDisclosure[] newArray(int size) {
        return new EnrollmentDisclosure[size];
    }

}

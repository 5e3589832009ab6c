package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds EnrollmentCreateAccount from a parcel, reading fields in the order they were written.
 */
final class EnrollmentCreateAccountCreator implements Parcelable.Creator<EnrollmentCreateAccount> {

    @Override
    public EnrollmentCreateAccount createFromParcel(Parcel source) {
        return new EnrollmentCreateAccount(source);
    }

    @Override
    public EnrollmentCreateAccount[] newArray(int size) {
        return new EnrollmentCreateAccount[size];
    }

}

package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AuthNextLoginStepsDisclosure from a parcel, reading fields in the order they were written.
 */
final class AuthNextLoginStepsDisclosureCreator implements Parcelable.Creator<AuthNextLoginStepsDisclosure> {

    @Override
    public AuthNextLoginStepsDisclosure createFromParcel(Parcel source) {
        return new AuthNextLoginStepsDisclosure(source);
    }

    @Override
    public AuthNextLoginStepsDisclosure[] newArray(int size) {
        return new AuthNextLoginStepsDisclosure[size];
    }

}

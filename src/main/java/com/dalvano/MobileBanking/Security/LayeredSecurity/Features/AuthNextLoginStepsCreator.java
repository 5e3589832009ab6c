package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AuthNextLoginSteps from a parcel, reading fields in the order they were written.
 */
final class AuthNextLoginStepsCreator implements Parcelable.Creator<AuthNextLoginSteps> {

    @Override
    public AuthNextLoginSteps createFromParcel(Parcel source) {
        return new AuthNextLoginSteps(source);
    }

    @Override
    public AuthNextLoginSteps[] newArray(int size) {
        return new AuthNextLoginSteps[size];
    }

}

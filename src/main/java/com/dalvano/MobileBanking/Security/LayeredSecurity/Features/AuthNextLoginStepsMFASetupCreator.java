package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AuthNextLoginStepsMFASetup from a parcel, reading fields in the order they were written.
 */
final class AuthNextLoginStepsMFASetupCreator implements Parcelable.Creator<AuthNextLoginStepsMFASetup> {

    @Override
    public AuthNextLoginStepsMFASetup createFromParcel(Parcel source) {
        return new AuthNextLoginStepsMFASetup(source);
    }

    @Override
    public AuthNextLoginStepsMFASetup[] newArray(int size) {
        return new AuthNextLoginStepsMFASetup[size];
    }

}

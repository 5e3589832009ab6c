package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AuthNextLoginStepsPromotions from a parcel, reading fields in the order they were written.
 */
final class AuthNextLoginStepsPromotionsCreator implements Parcelable.Creator<AuthNextLoginStepsPromotions> {

    @Override
    public AuthNextLoginStepsPromotions createFromParcel(Parcel source) {
        return new AuthNextLoginStepsPromotions(source);
    }

    @Override
    public AuthNextLoginStepsPromotions[] newArray(int size) {
        return new AuthNextLoginStepsPromotions[size];
    }

}

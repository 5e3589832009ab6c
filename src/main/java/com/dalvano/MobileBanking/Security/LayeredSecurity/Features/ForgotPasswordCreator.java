package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ForgotPassword from a parcel, reading fields in the order they were written.
 */
final class ForgotPasswordCreator implements Parcelable.Creator<ForgotPassword> {

    @Override
    public ForgotPassword createFromParcel(Parcel source) {
        return new ForgotPassword(source);
    }

    @Override
    public ForgotPassword[] newArray(int size) {
        return new ForgotPassword[size];
    }

}

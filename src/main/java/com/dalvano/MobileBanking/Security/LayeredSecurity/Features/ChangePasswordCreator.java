/*
 * Parcelable.Creator for ChangePassword: createFromParcel hands the Parcel to the ChangePassword
 * Parcel constructor, and newArray returns a null-filled array of that size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class ChangePasswordCreator implements Parcelable.Creator<ChangePassword> {

    @Override
    public ChangePassword createFromParcel(Parcel source) {
        return new ChangePassword(source);
    }

    @Override
    public ChangePassword[] newArray(int size) {
        return new ChangePassword[size];
    }

}

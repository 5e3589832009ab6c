/*
 * Unparcels MobileConfigSettingsResetPassword objects by passing the source Parcel to that class's
 * parcel constructor, and creates empty typed arrays of the size Android asks for.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigSettingsResetPasswordCreator implements Parcelable.Creator<MobileConfigSettingsResetPassword> {
    @Override
    public MobileConfigSettingsResetPassword createFromParcel(Parcel source) {
        return new MobileConfigSettingsResetPassword(source);
    }

    @Override
    public MobileConfigSettingsResetPassword[] newArray(int size) {
        return new MobileConfigSettingsResetPassword[size];
    }
}

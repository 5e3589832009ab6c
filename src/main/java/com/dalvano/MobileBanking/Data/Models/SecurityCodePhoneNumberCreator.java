/*
 * Rebuilds SecurityCodePhoneNumber objects through their package-private Parcel constructor, and
 * allocates arrays of them at the size the Parcelable framework requests.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class SecurityCodePhoneNumberCreator implements Parcelable.Creator<SecurityCodePhoneNumber>
{
    @Override
    public SecurityCodePhoneNumber createFromParcel(Parcel source)
    {
        return new SecurityCodePhoneNumber(source);
    }

    @Override
    public SecurityCodePhoneNumber[] newArray(int size)
    {
        return new SecurityCodePhoneNumber[size];
    }
}

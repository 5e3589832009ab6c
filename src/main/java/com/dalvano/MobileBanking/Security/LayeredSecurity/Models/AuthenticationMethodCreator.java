/*
 * Rebuilds AuthenticationMethod objects from a Parcel by calling its package-private constructor,
 * and allocates typed arrays for Android's Parcelable machinery.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AuthenticationMethodCreator implements Parcelable.Creator<AuthenticationMethod>
{
    @Override
    public AuthenticationMethod createFromParcel(Parcel in)
    {
        return new AuthenticationMethod(in);
    }

    @Override
    public AuthenticationMethod[] newArray(int size)
    {
        return new AuthenticationMethod[size];
    }
}

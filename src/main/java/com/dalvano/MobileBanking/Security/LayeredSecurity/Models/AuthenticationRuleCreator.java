/*
 * Rebuilds AuthenticationRule objects from a Parcel through its package-private constructor and
 * allocates typed arrays for Android's Parcelable machinery.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AuthenticationRuleCreator implements Parcelable.Creator<AuthenticationRule>
{
    @Override
    public AuthenticationRule createFromParcel(Parcel in)
    {
        return new AuthenticationRule(in);
    }

    @Override
    public AuthenticationRule[] newArray(int size)
    {
        return new AuthenticationRule[size];
    }
}

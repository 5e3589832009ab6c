/*
 * Rebuilds ForgotUsername objects from a Parcel for Android's Parcelable machinery by passing it
 * to that type's Parcel constructor, and makes null-filled arrays of the requested size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class ForgotUsernameCreator implements Parcelable.Creator<ForgotUsername>
{
    @Override
    public ForgotUsername createFromParcel(Parcel in)
    {
        return new ForgotUsername(in);
    }

    @Override
    public ForgotUsername[] newArray(int size)
    {
        return new ForgotUsername[size];
    }
}

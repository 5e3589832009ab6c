/*
 * Rebuilds FeatureAction objects from a Parcel through its package-private constructor and
 * allocates typed arrays for Android's Parcelable machinery.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class FeatureActionCreator implements Parcelable.Creator<FeatureAction>
{
    @Override
    public FeatureAction createFromParcel(Parcel in)
    {
        return new FeatureAction(in);
    }

    @Override
    public FeatureAction[] newArray(int size)
    {
        return new FeatureAction[size];
    }
}

/*
 * Restores AlertPreference objects from a Parcel through their Parcel constructor, and supplies
 * AlertPreference arrays of the size the framework asks for.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AlertPreferenceCreator implements Parcelable.Creator<AlertPreference>
{
    @Override
    public AlertPreference createFromParcel(Parcel source)
    {
        return new AlertPreference(source);
    }

    @Override
    public AlertPreference[] newArray(int size)
    {
        return new AlertPreference[size];
    }
}

/*
 * Rebuilds AlertPreferenceArea objects from a Parcel by passing it to their Parcel constructor,
 * and creates AlertPreferenceArea arrays of the requested length.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AlertPreferenceAreaCreator implements Parcelable.Creator<AlertPreferenceArea>
{
    @Override
    public AlertPreferenceArea createFromParcel(Parcel source)
    {
        return new AlertPreferenceArea(source);
    }

    @Override
    public AlertPreferenceArea[] newArray(int size)
    {
        return new AlertPreferenceArea[size];
    }
}

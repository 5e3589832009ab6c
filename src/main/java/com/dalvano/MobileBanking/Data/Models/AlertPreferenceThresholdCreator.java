/*
 * Recreates AlertPreferenceThreshold objects by handing the Parcel to their Parcel constructor,
 * and allocates AlertPreferenceThreshold arrays of whatever size the Parcelable framework
 * requests.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AlertPreferenceThresholdCreator implements Parcelable.Creator<AlertPreferenceThreshold>
{
    @Override
    public AlertPreferenceThreshold createFromParcel(Parcel source)
    {
        return new AlertPreferenceThreshold(source);
    }

    @Override
    public AlertPreferenceThreshold[] newArray(int size)
    {
        return new AlertPreferenceThreshold[size];
    }
}

/*
 * Carries one boolean flag between Android components as a Parcelable. The flag is stored inverted
 * on the wire: true is written as 0 and false as 1, and the Parcel constructor decodes it the same
 * way.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one flag; setShouldStopUpdatingLocation is the only setter and writes that flag.
 */
public class CardControlDeviceLocationState implements Parcelable {

    private boolean shouldStopUpdatingLocation;

    public void setShouldStopUpdatingLocation(boolean shouldStopUpdatingLocation) {
        this.shouldStopUpdatingLocation = shouldStopUpdatingLocation;
    }

    public final boolean shouldStopUpdatingLocation() {
        return shouldStopUpdatingLocation;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Inverted encoding: a true flag is written as 0. The Parcel constructor treats 0 as true,
        // so changing only one side would flip the flag after a round trip.
        dest.writeInt(shouldStopUpdatingLocation() ? 0 : 1);
    }

    CardControlDeviceLocationState(Parcel in) {
        this.shouldStopUpdatingLocation = in.readInt() == 0;
    }

    /**
     * Parcelable requires this exact static field name; Parcel uses it to rebuild instances.
     */
    public static final Creator<CardControlDeviceLocationState> CREATOR = new CardControlDeviceLocationStateCreator();

    public CardControlDeviceLocationState() {}
}

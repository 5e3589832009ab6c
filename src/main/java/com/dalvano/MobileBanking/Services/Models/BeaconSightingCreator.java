/*
 * Rebuilds a BeaconSighting from a Parcel by passing the Parcel to its constructor, and allocates
 * null-filled BeaconSighting arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class BeaconSightingCreator implements Parcelable.Creator<BeaconSighting> {
    @Override
    public BeaconSighting createFromParcel(Parcel source) {
        return new BeaconSighting(source);
    }

    @Override
    public BeaconSighting[] newArray(int size) {
        return new BeaconSighting[size];
    }
}

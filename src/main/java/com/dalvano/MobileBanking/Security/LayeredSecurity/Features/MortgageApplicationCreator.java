/*
 * Recreates MortgageApplication objects from a Parcel for Android's Parcelable framework, with
 * MortgageApplication's own Parcel constructor doing all the reading.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class MortgageApplicationCreator implements Parcelable.Creator<MortgageApplication> {
    @Override
    public MortgageApplication createFromParcel(Parcel in){
        return new MortgageApplication(in);
    }

    @Override
    public MortgageApplication[] newArray(int size){
        // Every slot of the returned array starts as null.
        return new MortgageApplication[size];
    }
}

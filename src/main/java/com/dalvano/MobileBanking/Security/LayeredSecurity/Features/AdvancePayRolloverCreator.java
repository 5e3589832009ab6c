/*
 * Parcelable.Creator for AdvancePayRollover: createFromParcel hands the Parcel to that class's
 * Parcel constructor, and newArray returns a null-filled array of the requested size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class AdvancePayRolloverCreator implements Parcelable.Creator<AdvancePayRollover> {

    @Override
    public AdvancePayRollover createFromParcel(Parcel source) {
        return new AdvancePayRollover(source);
    }

    @Override
    public AdvancePayRollover[] newArray(int size) {
        return new AdvancePayRollover[size];
    }

}

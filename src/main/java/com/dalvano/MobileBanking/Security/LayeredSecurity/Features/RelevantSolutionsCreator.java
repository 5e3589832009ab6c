/*
 * Parcelable.Creator for RelevantSolutions: createFromParcel hands the Parcel to that class's
 * Parcel constructor, and newArray returns a null-filled array of the requested size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class RelevantSolutionsCreator implements Parcelable.Creator<RelevantSolutions> {

    @Override
    public RelevantSolutions createFromParcel(Parcel source) {
        return new RelevantSolutions(source);
    }

    @Override
    public RelevantSolutions[] newArray(int size) {
        return new RelevantSolutions[size];
    }

}

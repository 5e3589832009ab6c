/*
 * Rebuilds MobileConfigDealsRelevantSolutions objects from a Parcel by handing it to the type's
 * Parcel constructor; newArray returns an array of the requested length filled with null.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigDealsRelevantSolutionsCreator implements Parcelable.Creator<MobileConfigDealsRelevantSolutions> {
    MobileConfigDealsRelevantSolutionsCreator() {
    }

    public MobileConfigDealsRelevantSolutions createFromParcel(Parcel parcel) {
        return new MobileConfigDealsRelevantSolutions(parcel);
    }

    public MobileConfigDealsRelevantSolutions[] newArray(int i) {
        return new MobileConfigDealsRelevantSolutions[i];
    }
}

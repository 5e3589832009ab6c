/*
 * Parcelable.Creator for CheckingRewards: createFromParcel hands the Parcel to the CheckingRewards
 * Parcel constructor, and newArray returns a null-filled array of that size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckingRewardsCreator implements Parcelable.Creator<CheckingRewards> {

    @Override
    public CheckingRewards createFromParcel(Parcel source) {
        return new CheckingRewards(source);
    }

    @Override
    public CheckingRewards[] newArray(int size) {
        return new CheckingRewards[size];
    }

}

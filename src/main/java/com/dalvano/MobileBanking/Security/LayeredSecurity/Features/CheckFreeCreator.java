/*
 * Parcelable.Creator for CheckFree: createFromParcel hands the Parcel to the CheckFree Parcel
 * constructor, and newArray returns a null-filled array.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckFreeCreator implements Parcelable.Creator<CheckFree> {

    @Override
    public CheckFree createFromParcel(Parcel source) {
        return new CheckFree(source);
    }

    @Override
    public CheckFree[] newArray(int size) {
        return new CheckFree[size];
    }

}

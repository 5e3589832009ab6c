/*
 * Parcelable creator for NextLoginStepsPayload that delegates each parcel to the Parcel
 * constructor and builds typed arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class NextLoginStepsPayloadCreator implements Parcelable.Creator<NextLoginStepsPayload> {
    public NextLoginStepsPayload createFromParcel(Parcel source) {
        return new NextLoginStepsPayload(source);
    }

    public NextLoginStepsPayload[] newArray(int size) {
        return new NextLoginStepsPayload[size];
    }
}

/*
 * Creator for NextLoginSteps; reading the Parcel is left entirely to the NextLoginSteps Parcel
 * constructor.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class NextLoginStepsCreator implements Parcelable.Creator<NextLoginSteps> {
    NextLoginStepsCreator() {
    }

    public NextLoginSteps createFromParcel(Parcel parcel) {
        return new NextLoginSteps(parcel);
    }

    public NextLoginSteps[] newArray(int i) {
        return new NextLoginSteps[i];
    }
}

/*
 * Serves as LoanOffers.CREATOR, rebuilding instances through the protected Parcel constructor
 * rather than the Context one.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class LoanOffersCreator implements Parcelable.Creator<LoanOffers> {
    @Override
    public LoanOffers createFromParcel(Parcel in) {
        return new LoanOffers(in);
    }

    @Override
    public LoanOffers[] newArray(int size) {
        // Slots start null.
        return new LoanOffers[size];
    }
}

/*
 * Restores MobileConfigLoanOffers by delegating the Parcel to that type's Parcel constructor, and
 * hands out null-filled MobileConfigLoanOffers arrays of the requested length.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigLoanOffersCreator implements Parcelable.Creator<MobileConfigLoanOffers> {
    @Override
    public MobileConfigLoanOffers createFromParcel(Parcel source) {
        return new MobileConfigLoanOffers(source);
    }

    @Override
    public MobileConfigLoanOffers[] newArray(int size) {
        return new MobileConfigLoanOffers[size];
    }
}

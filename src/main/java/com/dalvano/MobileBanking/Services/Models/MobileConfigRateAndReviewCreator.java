/*
 * Rebuilds a MobileConfigRateAndReview from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigRateAndReview arrays of the size the caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigRateAndReviewCreator implements Parcelable.Creator<MobileConfigRateAndReview> {
    @Override
    public MobileConfigRateAndReview createFromParcel(Parcel source) {
        return new MobileConfigRateAndReview(source);
    }

    @Override
    public MobileConfigRateAndReview[] newArray(int size) {
        return new MobileConfigRateAndReview[size];
    }
}

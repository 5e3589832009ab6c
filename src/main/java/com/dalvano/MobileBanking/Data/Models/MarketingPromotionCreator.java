package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * Marketing Promotion Creator class. Used to restore instances from a Parcel.
 ***/
final class MarketingPromotionCreator implements Parcelable.Creator<MarketingPromotion> {
    @Override
    public MarketingPromotion createFromParcel(Parcel parcel) {
        // Delegates to the Parcel constructor, which reads the scalar fields first and the images
        // list last.
        return new MarketingPromotion(parcel);
    }

    @Override
    public MarketingPromotion[] newArray(int size) {
        return new MarketingPromotion[size];
    }
}

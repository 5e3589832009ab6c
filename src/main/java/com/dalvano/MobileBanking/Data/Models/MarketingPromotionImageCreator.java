package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * Marketing Promotion Image Creator class. Used to restore instances from a Parcel.
 ***/
final class MarketingPromotionImageCreator implements Parcelable.Creator<MarketingPromotionImage> {

    @Override
    public MarketingPromotionImage createFromParcel(Parcel in) {
        // Used through CREATOR when MarketingPromotion reads its images with readTypedList.
        return new MarketingPromotionImage(in);
    }

    @Override
    public MarketingPromotionImage[] newArray(int size) {
        return new MarketingPromotionImage[size];
    }

}

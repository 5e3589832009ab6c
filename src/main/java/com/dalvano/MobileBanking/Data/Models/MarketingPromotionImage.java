/*
 * Holds one promotion image's id, URL, click action and alt text as strings. It writes them to a
 * Parcel in that order, and MarketingPromotion restores lists of these images through CREATOR.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MarketingPromotionImage implements Parcelable {

    private String altText;

    private String imageId;

    private String url;

    private String onClickAction;

    public String getAltText() {
        return altText;
    }

    public String getImageId() {
        return imageId;
    }

    public String getOnClickAction() {
        return onClickAction;
    }

    public String getUrl() {
        return url;
    }

    public void setAltText(String value) {
        altText = value;
    }

    public void setImageId(String value) {
        imageId = value;
    }

    public void setOnClickAction(String value) {
        onClickAction = value;
    }

    public void setUrl(String value) {
        url = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads the four strings in this same order, so a new field must be
        // added at the same position in both methods.
        parcel.writeString(imageId);
        parcel.writeString(url);
        parcel.writeString(onClickAction);
        parcel.writeString(altText);
    }

    /**
     * MarketingPromotion's readTypedList call uses this factory to build each image.
     */
    public static final Parcelable.Creator<MarketingPromotionImage> CREATOR = new MarketingPromotionImageCreator();

    public MarketingPromotionImage() {
    }

    public MarketingPromotionImage(Parcel parcel) {
        imageId = parcel.readString();
        url = parcel.readString();
        onClickAction = parcel.readString();
        altText = parcel.readString();
    }

}

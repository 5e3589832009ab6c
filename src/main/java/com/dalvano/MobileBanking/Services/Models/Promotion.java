/*
 * Holds a promotion URL and a close-button flag, parcelled as the string then an int and read back
 * by the Parcel constructor in that order.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class Promotion implements Parcelable {
    private String promotionUrl;
    private boolean showClose;

    public final static Parcelable.Creator<Promotion> CREATOR = new PromotionCreator();

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public boolean shouldShowClose() {
        return showClose;
    }

    /**
     * showClose starts false and the URL null until set.
     */
    public Promotion() { }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promotionUrl);
        // 0 stands for true, any other value for false.
        dest.writeInt(showClose ? 0 : -1);
    }

    Promotion(Parcel in) {
        promotionUrl = in.readString();
        // Only 0 reads as true, so the -1 written for false restores showClose as false.
        showClose = in.readInt() == 0;
    }
}

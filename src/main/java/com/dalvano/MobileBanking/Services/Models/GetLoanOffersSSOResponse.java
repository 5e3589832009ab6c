/*
 * Wraps a single ssoUrl string and parcels it as one string. GetLoanOffersSSOResponseCreator
 * rebuilds instances through the package-private Parcel constructor, which must read exactly what
 * writeToParcel writes.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class GetLoanOffersSSOResponse implements Parcelable {
    private String ssoUrl;

    /**
     * Returns null until setSsoUrl or Parcel decoding has assigned a value.
     */
    public String getSsoUrl() {
        return this.ssoUrl;
    }

    public void setSsoUrl(String ssoUrl) {
        this.ssoUrl = ssoUrl;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ssoUrl);
    }

    public static final Creator<GetLoanOffersSSOResponse> CREATOR = new GetLoanOffersSSOResponseCreator();

    public GetLoanOffersSSOResponse() {
    }

    GetLoanOffersSSOResponse(Parcel in) {
        this.ssoUrl = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

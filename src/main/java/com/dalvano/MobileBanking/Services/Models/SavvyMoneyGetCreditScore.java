/*
 * Carries an HTML string returned for a credit-score request and sends it across a Parcel as a
 * single string. Its Parcel methods are final, so subclasses cannot change that layout.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class SavvyMoneyGetCreditScore implements Parcelable {
    private String html;

    public String getHtml() { return html; }

    public void setHtml(String html) { this.html = html; }

    //region Parcelable
    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel dest, int flags) { dest.writeString(this.html); }

    public static final Creator<SavvyMoneyGetCreditScore> CREATOR = new SavvyMoneyGetCreditScoreCreator();

    public SavvyMoneyGetCreditScore() {}

    SavvyMoneyGetCreditScore(Parcel obj) { this.html = obj.readString(); }
    //endregion
}

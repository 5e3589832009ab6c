/*
 * Holds one string value, written by writeToParcel and read back by the package-private Parcel
 * constructor that CREATOR invokes.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class GetFICOCreditScoreURL implements Parcelable {
    private String value;

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null value survives the round trip, because Parcel string writing records null
        // distinctly.
        dest.writeString(this.value);
    }

    public static final Creator<GetFICOCreditScoreURL> CREATOR = new GetFICOCreditScoreURLCreator();

    public GetFICOCreditScoreURL() {
    }

    GetFICOCreditScoreURL(Parcel in) {
        this.value = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

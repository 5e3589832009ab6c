package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the Web API responses that report success and an error text. The parcel form holds
 * nothing of this class, because some subclasses read super(in) without writing the base.
 */
public class WebApiResponseBase implements Parcelable {
    private boolean wasSuccessful;
    private String errorString;

    public WebApiResponseBase() {
    }

    public WebApiResponseBase(Parcel in) {
    }

    public boolean wasSuccessful() {
        return this.wasSuccessful;
    }

    public String getErrorString() {
        return this.errorString;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds three strings, a package name, an SSO payload and a status description, and parcels them
 * in that order. writeToParcel and the Parcel constructor must list the strings identically,
 * because the parcel keeps no field names and a swap would hand the payload to the wrong field.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class DigitalWalletSsoResponse implements Parcelable {
    //region IMPLEMENTS PARCELABLE
    public static final Creator<DigitalWalletSsoResponse> CREATOR = new DigitalWalletSsoResponseCreator();

    /**
     * All three strings are null until set.
     */
    public DigitalWalletSsoResponse() {
    }

    //region Getters
    public String getPackageName() {
        return packageName;
    }

    public String getSsoPayload() {
        return ssoPayload;
    }

    public String getStatusDescription() {
        return statusDescription;
    }
    //endregion

    //region Setters
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSsoPayload(String ssoPayload) {
        this.ssoPayload = ssoPayload;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }
    //endregion

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(ssoPayload);
        dest.writeString(statusDescription);
    }

    /**
     * Reads package name, payload and status in the order they were written; each may be null.
     */
    public DigitalWalletSsoResponse(Parcel in) {
        packageName = in.readString();
        ssoPayload = in.readString();
        statusDescription = in.readString();
    }
    //endregion PARCELABLE

    //region PRIVATE MEMBERS
    private String packageName;
    private String ssoPayload;
    private String statusDescription;
    //endregion
}

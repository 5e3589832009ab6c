/*
 * Carries a single SSO URL string and lets it be passed between Android components as a
 * Parcelable, writing and reading that one string.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class BetterLobbySsoUrlResponse implements Parcelable
{
    //region implements Parcelable
    public static final Creator<BetterLobbySsoUrlResponse> CREATOR = new BetterLobbySsoUrlResponseCreator();

    public BetterLobbySsoUrlResponse()
    {
    }

    //region Getters
    public String getSsoUrl() {
        return ssoUrl;
    }
    //endregion

    //region Setters
    public void setSsoUrl(String ssoUrl) {
        this.ssoUrl = ssoUrl;
    }
    //endregion

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(ssoUrl);
    }

    /**
     * Reads the one string written by writeToParcel; a null URL comes back as null.
     */
    public BetterLobbySsoUrlResponse(Parcel in)
    {
        ssoUrl = in.readString();
    }
    //endregion

    //region PRIVATE MEMBERS
    private String ssoUrl;
    //endregion
}

/*
 * Pairs a URL string with an identifier and parcels both strings, url first and urlIdentifier
 * second.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class WebServiceURL implements Parcelable
{
    /**
     * Android finds this public static field by name when unparcelling WebServiceURL objects.
     */
    public static final Creator<WebServiceURL> CREATOR = new WebServiceURLCreator();

    private String url;
    private String urlIdentifier;

    public WebServiceURL()
    {

    }

    /**
     * Reads url before urlIdentifier, matching writeToParcel; both sides must keep this order or
     * the two values swap.
     */
    WebServiceURL(Parcel in)
    {
        this.url = in.readString();
        this.urlIdentifier = in.readString();
    }

    public String getUrl()
    {
        return this.url;
    }

    public String getUrlIdentifier()
    {
        return this.urlIdentifier;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setUrlIdentifier(String urlIdentifier)
    {
        this.urlIdentifier = urlIdentifier;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.url);
        dest.writeString(this.urlIdentifier);
    }
}

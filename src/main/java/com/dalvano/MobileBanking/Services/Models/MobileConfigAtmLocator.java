/*
 * Holds the ATM locator's enabled flag and URL and passes them through a Parcel: the flag first,
 * as an int where 0 means true, then the URL, which may be null.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigAtmLocator implements Parcelable
{
    public static final Creator<MobileConfigAtmLocator> CREATOR = new MobileConfigAtmLocatorCreator();

    private boolean enabled;
    private String url;

    public String getUrl()
    {
        return this.url;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        out.writeInt(this.enabled ? 0 : 1);
        out.writeString(this.url);
    }

    public MobileConfigAtmLocator() { }

    /**
     * Reads in the same flag-then-URL order as writeToParcel; only a stored 0 yields enabled.
     */
    MobileConfigAtmLocator(Parcel in)
    {
        this.enabled = in.readInt() == 0;
        this.url = in.readString();
    }
}

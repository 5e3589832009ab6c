package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Settings specific to Stop Payment
 */
public class MobileConfigStopPayment implements Parcelable
{

    public static final Creator<MobileConfigStopPayment> CREATOR = new MobileConfigStopPaymentCreator();

    private MobileConfigAuthentication authentication;
    private boolean enabled;
    /**
     * Nothing sets this by default and getUrl returns it unchanged, so callers may get null.
     */
    private String url;

    /**
     * Retrieves the mobile config authentication
     * @return the mobile config authentication
     */
    public MobileConfigAuthentication getAuthentication()
    {
        // A fresh default is returned for a null field on each call and is not stored, so changes
        // made to it are lost.
        return (this.authentication == null ? new MobileConfigAuthentication() : this.authentication);
    }

    /**
     * Retrieves the URL
     * @return the URL
     */
    public String getUrl()
    {
        return this.url;
    }

    /**
     * Retrieves whether or not stop payment is enabled
     * @return whether or not stop payment is enabled
     */
    public boolean isEnabled()
    {
        return this.enabled;
    }

    /**
     * Sets the mobile config authentication
     * @param authentication mobile config authentication to set
     */
    public void setAuthentication(MobileConfigAuthentication authentication)
    {
        this.authentication = authentication;
    }

    /**
     * Sets whether or not stop payment is enabled
     * @param enabled whether or not stop payment is enabled
     */
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     * Sets the URL
     * @param url URL to set
     */
    public void setUrl(String url)
    {
        this.url = url;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // Writes in the order enabled, url, authentication, which the constructor must read back
        // in the same order. enabled uses 0 for true and 1 for false.
        dest.writeInt((this.enabled ? 0 : 1));
        dest.writeString(this.url);
        dest.writeParcelable(this.authentication, flags);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    public MobileConfigStopPayment()
    {

    }

    MobileConfigStopPayment(Parcel dest)
    {
        this.enabled = (dest.readInt() == 0);
        this.url = dest.readString();
        // A null authentication was written as a null marker and reads back as null. The getter
        // then supplies a default.
        this.authentication = dest.readParcelable(MobileConfigAuthentication.class.getClassLoader());
    }
}

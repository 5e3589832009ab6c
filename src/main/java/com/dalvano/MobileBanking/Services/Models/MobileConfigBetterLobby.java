/*
 * Holds the enabled flag and the nested authentication setting for the better lobby feature and
 * carries both through a Parcel: the flag first, as an int where 0 means true, then the
 * authentication as a nested Parcelable.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigBetterLobby implements Parcelable
{
    public static final Creator<MobileConfigBetterLobby> CREATOR =
            new MobileConfigBetterLobbyCreator();

    private boolean enabled;
    private MobileConfigAuthentication authentication;

    public MobileConfigAuthentication getAuthentication()
    {
        // When no authentication was set or unparceled, each call builds a new default that is not
        // kept, so callers never see null.
        return this.authentication == null ? new MobileConfigAuthentication() : this.authentication;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public void setAuthentication(MobileConfigAuthentication authentication)
    {
        this.authentication = authentication;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        out.writeInt((this.enabled) ? 0 : -1);
        out.writeParcelable(this.authentication, flags);
    }

    public MobileConfigBetterLobby() { }

    MobileConfigBetterLobby(Parcel in)
    {
        this.enabled = in.readInt() == 0;
        // Uses the nested class's loader to find its CREATOR; a null written by writeToParcel
        // reads back as null.
        this.authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
    }
}

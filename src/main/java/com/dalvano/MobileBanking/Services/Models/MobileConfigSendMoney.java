/*
 * Holds the send-money feature flags and its authentication config, and carries them across
 * Android parcels. writeToParcel and the parcel constructor must handle the three values in the
 * same order: enabled, landing flag, authentication. getAuthentication falls back to a default
 * when none was set.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigSendMoney implements Parcelable
{

    public static final Creator<MobileConfigSendMoney> CREATOR = new MobileConfigSendMoneyCreator();

    private MobileConfigAuthentication authentication;
    private boolean enabled;
    private boolean landingEnabled;

    public MobileConfigAuthentication getAuthentication()
    {
        // A null field yields a fresh default that is not stored, so each such call returns a
        // separate object and edits to it are not kept.
        return ( this.authentication == null ? new MobileConfigAuthentication() : this.authentication );
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public boolean isLandingPageEnabled()
    {
        return this.landingEnabled;
    }

    public void setAuthentication(MobileConfigAuthentication authentication)
    {
        this.authentication = authentication;
    }

    public void setEnabled( boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setLandingEnabledPage(boolean enabled)
    {
        this.landingEnabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt((this.enabled ? 0 : 1));
        // Only 0 reads back as true in the parcel constructor, so -1 here, like 1 above, restores
        // false.
        dest.writeInt((this.landingEnabled ? 0 : -1));
        dest.writeParcelable(this.authentication, flags);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    public MobileConfigSendMoney()
    {

    }

    MobileConfigSendMoney(Parcel dest)
    {
        this.enabled = (dest.readInt() == 0);
        this.landingEnabled = (dest.readInt() == 0);
        this.authentication = dest.readParcelable(MobileConfigAuthentication.class.getClassLoader());
    }
}

/*
 * Holds the alerts settings, an inbox URL, a management URL and an enabled flag, and passes them
 * through a Parcel in that order. The flag is stored as an int and read back as true only when it
 * equals 0.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigAlerts implements Parcelable
{
    public static final Creator<MobileConfigAlerts> CREATOR = new MobileConfigAlertsCreator();

    private String alertInboxUrl;
    private String alertManagementUrl;
    private boolean enabled;

    public String getAlertInboxUrl()
    {
        return this.alertInboxUrl;
    }

    public String getAlertManagementUrl()
    {
        return this.alertManagementUrl;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public void setAlertInboxUrl(String alertInboxUrl)
    {
        this.alertInboxUrl = alertInboxUrl;
    }

    public void setAlertManagementUrl(String alertManagementUrl)
    {
        this.alertManagementUrl = alertManagementUrl;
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
        out.writeString(this.alertInboxUrl);
        out.writeString(this.alertManagementUrl);
        // true goes out as 0 and false as -1; the reader checks only for 0, so any nonzero value
        // means false.
        out.writeInt(this.enabled ? 0 : -1);
    }

    public MobileConfigAlerts() { }

    MobileConfigAlerts(Parcel in)
    {
        this.alertInboxUrl = in.readString();
        this.alertManagementUrl = in.readString();
        this.enabled = in.readInt() == 0;
    }
}

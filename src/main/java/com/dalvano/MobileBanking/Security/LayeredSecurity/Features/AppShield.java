/*
 * Represents the app shield protection as a Feature, though it is typed and tagged as Settings.
 * getConfig and getModuleSettings read the app shield and settings blocks from the security
 * section of the session's mobile configuration. A static flag records whether the shield has
 * started and is shared by every caller in the process.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigSecurityAppShield;
import com.dalvano.MobileBanking.Services.Models.MobileConfigSecuritySettings;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class AppShield extends Feature
{
    public static final Parcelable.Creator<AppShield> CREATOR = new AppShieldCreator();

    /**
     * Static, so it lives apart from any instance and writeToParcel here does not write it. It
     * starts false and changes only through setStarted.
     */
    private static boolean isStarted = false;

    public AppShield()
    {
        super();

        setFeatureType(FeatureType.Settings);
        setFeatureTag(StringResource.Settings_Title.getResourceValue());
    }

    protected AppShield(Parcel in)
    {
        super(in);
    }

    public static MobileConfigSecurityAppShield getConfig()
    {
        return (SessionState.mobileConfig.getSecurityConfig().getAppShield());
    }

    public static MobileConfigSecuritySettings getModuleSettings()
    {
        return (SessionState.mobileConfig.getSecurityConfig().getSettings());
    }

    public static boolean isStarted()
    {
        return (isStarted);
    }

    public static void setStarted(boolean started)
    {
        isStarted = started;
    }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
    }
}

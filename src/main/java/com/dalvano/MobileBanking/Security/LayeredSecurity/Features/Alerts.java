/*
 * Represents alerts as a Feature typed Alerts. Its authentication actions come from the Settings
 * feature's configuration rather than the alerts one, while getConfig exposes the alerts block of
 * the session's mobile configuration for other code. Parceling is left to Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigAlerts;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class Alerts extends Feature
{
    public static final Parcelable.Creator<Alerts> CREATOR = new AlertsCreator();

    public Alerts()
    {
        super();

        setFeatureType(FeatureType.Alerts);
        setFeatureTag(StringResource.Alerts_Title.getResourceValue());
        // Settings.getConfig is read here, so alerts are gated by the settings authentication
        // rules.
        setupFeatureActions(Settings.getConfig().getAuthentication().getFeatureActions());
    }

    protected Alerts(Parcel in)
    {
        super(in);
    }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
    }

    public static MobileConfigAlerts getConfig()
    {
        return SessionState.mobileConfig.getAlertsConfig();
    }
}

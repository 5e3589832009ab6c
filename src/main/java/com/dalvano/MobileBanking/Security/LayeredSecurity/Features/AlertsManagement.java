/*
 * Represents alert management as a Feature typed AlertsManagement, with the management title tag.
 * It takes its authentication actions from the Settings configuration, as Alerts and AlertsInbox
 * do, so SessionState.mobileConfig must be loaded before construction.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class AlertsManagement extends Feature
{
    public static final Parcelable.Creator<AlertsManagement> CREATOR = new AlertsManagementCreator();

    public AlertsManagement()
    {
        super();

        setFeatureType(FeatureType.AlertsManagement);
        setFeatureTag(StringResource.Alerts_AlertsManagementTitle.getResourceValue());
        // Editing the Settings authentication configuration changes the gate on this screen too.
        setupFeatureActions(Settings.getConfig().getAuthentication().getFeatureActions());
    }

    protected AlertsManagement(Parcel in)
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
}

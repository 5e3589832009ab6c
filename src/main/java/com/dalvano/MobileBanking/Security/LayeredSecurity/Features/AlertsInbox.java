/*
 * Represents the alerts inbox as a Feature typed AlertsInbox, with the inbox title tag. Like
 * Alerts, it takes its authentication actions from the Settings configuration, so
 * SessionState.mobileConfig must be loaded before construction. All parceled state belongs to
 * Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class AlertsInbox extends Feature
{
    public static final Parcelable.Creator<AlertsInbox> CREATOR = new AlertsInboxCreator();

    public AlertsInbox()
    {
        super();

        setFeatureType(FeatureType.AlertsInbox);
        setFeatureTag(StringResource.Alerts_AlertsInboxTitle.getResourceValue());
        setupFeatureActions(Settings.getConfig().getAuthentication().getFeatureActions());
    }

    protected AlertsInbox(Parcel in)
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

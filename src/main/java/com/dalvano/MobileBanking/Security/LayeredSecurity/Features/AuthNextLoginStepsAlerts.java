/*
 * Represents the urgent alerts step shown after login as a Feature typed Login, tagged with the
 * urgent alerts title. It sets no feature actions, and all parceled state belongs to Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class AuthNextLoginStepsAlerts extends Feature
{
    public static final Parcelable.Creator<AuthNextLoginStepsAlerts> CREATOR = new AuthNextLoginStepsAlertsCreator();

    public AuthNextLoginStepsAlerts()
    {
        super();

        // Only the tag tells this apart from the other Login-typed step features.
        setFeatureType(FeatureType.Login);
        setFeatureTag(StringResource.AuthenticationActions_UrgentAlertsTitle.getResourceValue());
    }

    protected AuthNextLoginStepsAlerts(Parcel in)
    {
        super(in);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
    }
}

/*
 * Exposes the app messages section of the session's mobile configuration and turns it into
 * deprecation checks. isDeprecated and isDeprecationWarned each fetch a message through getConfig
 * and treat it as set only when it is non-null and non-empty. The Feature instance itself carries
 * only the AppMessages type, with no title tag and no authentication actions set.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigAppMessages;

public class AppMessages extends Feature
{
    public static final Parcelable.Creator<AppMessages> CREATOR = new AppMessagesCreator();

    public AppMessages()
    {
        super();

        setFeatureType(FeatureType.AppMessages);
    }

    protected AppMessages(Parcel in)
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

    public static MobileConfigAppMessages getConfig()
    {
        return SessionState.mobileConfig.getAppMessagesConfig();
    }

    public static boolean isDeprecated()
    {
        String deprecatedMessage = getDeprecatedMessage();

        // A null or an empty message both read as not deprecated, while any text with at least one
        // character, even a single space, turns this on.
        return (deprecatedMessage != null && !deprecatedMessage.isEmpty());
    }
    public static String getDeprecatedMessage()
    {
        return getConfig().getDeprecatedMessage();
    }
    public static boolean isDeprecationWarned()
    {
        String deprecatedWarning = getDeprecatedWarningMessage();

        return (deprecatedWarning != null && !deprecatedWarning.isEmpty());
    }
    public static String getDeprecatedWarningMessage() { return getConfig().getDeprecatedWarningMessage(); }
}

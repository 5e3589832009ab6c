/*
 * Represents the steps shown after login as a Feature typed Login, tagged with the authentication
 * actions title. It sets no feature actions of its own, and the Parcel constructor and
 * writeToParcel pass all state through Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class AuthNextLoginSteps extends Feature
{
    public static final Parcelable.Creator<AuthNextLoginSteps> CREATOR = new AuthNextLoginStepsCreator();

    public AuthNextLoginSteps()
    {
        super();

        // Shares the Login type with the other after-login step features, which differ only by
        // tag.
        setFeatureType(FeatureType.Login);
        setFeatureTag(StringResource.AuthenticationActions_Title.getResourceValue());
    }

    protected AuthNextLoginSteps(Parcel in)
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

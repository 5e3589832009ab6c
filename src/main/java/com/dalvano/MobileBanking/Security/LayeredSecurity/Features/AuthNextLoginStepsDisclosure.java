/*
 * Represents the disclosure step shown after login as a Feature typed Login, tagged with the login
 * disclosure title. No feature actions are set, and the Parcel constructor and writeToParcel defer
 * entirely to Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class AuthNextLoginStepsDisclosure extends Feature
{
    public static final Parcelable.Creator<AuthNextLoginStepsDisclosure> CREATOR = new AuthNextLoginStepsDisclosureCreator();

    public AuthNextLoginStepsDisclosure()
    {
        super();

        // Only the tag tells this apart from the other Login-typed step features.
        setFeatureType(FeatureType.Login);
        setFeatureTag(StringResource.LoginDisclosure_Title.getResourceValue());
    }

    protected AuthNextLoginStepsDisclosure(Parcel in)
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

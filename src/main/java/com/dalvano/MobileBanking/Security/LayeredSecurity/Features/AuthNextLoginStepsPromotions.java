/*
 * Represents the promotions step shown after login as a Feature typed Login, reusing the same
 * promotions title tag as AccountsPromotion. No feature actions are set, and parceling defers to
 * Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class AuthNextLoginStepsPromotions extends Feature
{
    public static final Parcelable.Creator<AuthNextLoginStepsPromotions> CREATOR = new AuthNextLoginStepsPromotionsCreator();

    public AuthNextLoginStepsPromotions()
    {
        super();

        // The Login type is what separates this from AccountsPromotion, which carries the same
        // tag.
        setFeatureType(FeatureType.Login);
        setFeatureTag(StringResource.Promotions_Title.getResourceValue());
    }

    protected AuthNextLoginStepsPromotions(Parcel in)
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

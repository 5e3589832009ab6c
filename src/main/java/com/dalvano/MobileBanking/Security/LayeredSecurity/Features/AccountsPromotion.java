/*
 * Represents account promotions as a Feature. It reuses both the Accounts feature type and the
 * Accounts authentication actions and differs from Accounts only in its promotions title tag, so a
 * check on feature type alone sees it as Accounts.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class AccountsPromotion extends Feature
{
    public static final Parcelable.Creator<AccountsPromotion> CREATOR = new AccountsPromotionCreator();

    public AccountsPromotion()
    {
        super();

        setFeatureType(FeatureType.Accounts);
        setFeatureTag(StringResource.Promotions_Title.getResourceValue());
        setupFeatureActions(Accounts.getConfig().getAuthentication().getFeatureActions());
    }

    protected AccountsPromotion(Parcel in)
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

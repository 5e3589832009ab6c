/*
 * Represents the join-credit-union account opening flow as a Feature, typed JoinCreditUnion and
 * tagged with the shared account opening title. Parceling is left wholly to Feature, and getConfig
 * reads the join settings from the session's mobile configuration, which must be loaded before it
 * is called.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigAccountOpeningsJoinCU;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class AccountOpeningsJoinCU extends Feature
{
    public static final Parcelable.Creator<AccountOpeningsJoinCU> CREATOR = new AccountOpeningsJoinCUCreator();

    public AccountOpeningsJoinCU()
    {
        super();

        setFeatureType(FeatureType.JoinCreditUnion);
        setFeatureTag(StringResource.AccountOpening_Title.getResourceValue());
    }

    protected AccountOpeningsJoinCU(Parcel in)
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

    public static MobileConfigAccountOpeningsJoinCU getConfig()
    {
        // Walks mobileConfig to the account opening section and then to its join-credit-union
        // block, so a null at either step throws.
        return SessionState.mobileConfig.getAccountOpeningConfig().getJoinCreditUnionConfig();
    }
}

/*
 * Represents the mini account opening flow as a Feature typed MiniOAO. Its constructor borrows
 * authentication feature actions from the Accounts configuration instead of its own, so building
 * one needs SessionState.mobileConfig already loaded. getConfig returns the mini block of the
 * account opening configuration.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigAccountOpeningsMini;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class AccountOpeningsMini extends Feature
{
    public static final Parcelable.Creator<AccountOpeningsMini> CREATOR = new AccountOpeningsMiniCreator();

    public AccountOpeningsMini()
    {
        super();

        setFeatureType(FeatureType.MiniOAO);
        setFeatureTag(StringResource.AccountOpening_Title.getResourceValue());
        // Actions come from Accounts.getConfig, so this flow follows the same authentication rules
        // as the accounts feature.
        setupFeatureActions(Accounts.getConfig().getAuthentication().getFeatureActions());
    }

    protected AccountOpeningsMini(Parcel in)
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

    public static MobileConfigAccountOpeningsMini getConfig()
    {
        return SessionState.mobileConfig.getAccountOpeningConfig().getAccountOpeningsMiniConfig();
    }
}

/*
 * Represents advance pay rollover as a Feature that shares the Accounts feature type and the
 * Accounts authentication actions. Only its rollover title tag sets it apart. Building one reads
 * SessionState.mobileConfig, and parceling adds no state to Feature's.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class AdvancePayRollover extends Feature
{
    public static final Parcelable.Creator<AdvancePayRollover> CREATOR = new AdvancePayRolloverCreator();

    public AdvancePayRollover()
    {
        super();

        // Typed as Accounts, so any lookup by type treats it as the accounts feature.
        setFeatureType(FeatureType.Accounts);
        setFeatureTag(StringResource.AdvancedPayRollover_Title.getResourceValue());
        setupFeatureActions(Accounts.getConfig().getAuthentication().getFeatureActions());
    }

    protected AdvancePayRollover(Parcel in)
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

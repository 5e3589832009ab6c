/*
 * Feature subclass for household permissions. Its no-arg constructor sets its FeatureType and a
 * tag from StringResource, then copies the feature actions listed under the householding config's
 * authentication section. getConfig reads SessionState.mobileConfig on every call, so that config
 * must be loaded before construction. Parcelling writes and reads only Feature's state.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigHouseHolding;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.SessionState;

public class HouseHoldingPermissions extends Feature
{
    //-- PARCELABLE STATIC --//
    public static final Parcelable.Creator<HouseHoldingPermissions> CREATOR = new HouseHoldingPermissionsCreator();

    //-- STATIC METHODS --//
    public static MobileConfigHouseHolding getConfig()
    {
        // Not cached, so the next call sees any newly assigned session config.
        return SessionState.mobileConfig.getHouseHoldingConfig();
    }

    //-- PARCELABLE --//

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


    //-- CONSTRUCTOR(S) --//

    public HouseHoldingPermissions()
    {
        // Set Attributes
        this.setFeatureType(FeatureType.HouseHoldingPermissions);
        this.setFeatureTag(StringResource.HouseHoldingPermissions_Title.getResourceValue());
        // A null anywhere along this call chain throws NullPointerException.
        this.setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }


    protected HouseHoldingPermissions(Parcel in)
    {
        super(in);
    }
}

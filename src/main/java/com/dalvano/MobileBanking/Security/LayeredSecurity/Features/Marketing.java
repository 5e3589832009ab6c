/*
 * Feature subclass whose getConfig returns the marketing section of SessionState.mobileConfig. Its
 * no-arg constructor sets no FeatureType, tag, title or actions, so those stay as Feature's
 * constructor leaves them. Parcelling adds nothing to Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Services.Models.MobileConfigMarketing;
import com.dalvano.MobileBanking.SessionState;

public class Marketing extends Feature
{
    //-- PARCELABLE STATIC --//
    public static final Parcelable.Creator<Marketing> CREATOR = new MarketingCreator();


    //-- STATIC METHODS --//
    public static MobileConfigMarketing getConfig()
    {
        // Static, so callers need no instance; it throws NullPointerException if mobileConfig is
        // null.
        return SessionState.mobileConfig.getMarketingConfig();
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

    public Marketing()
    {
    }


    protected Marketing(Parcel in)
    {
        super(in);
    }
}

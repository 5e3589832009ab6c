/*
 * Feature subclass for the go-to-my-card feature. Its no-arg constructor sets its FeatureType and
 * a tag from StringResource, then loads feature actions from the authentication section of the
 * go-to-my-card config. Parcelling writes and reads only Feature's state.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigGoToMyCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.SessionState;

public class GoToMyCard extends Feature
{
    //-- PARCELABLE STATIC --//
    public static final Parcelable.Creator<GoToMyCard> CREATOR = new GoToMyCardCreator();

    //-- STATIC METHODS --//


    public static MobileConfigGoToMyCard getConfig()
    {
        // Reads the static SessionState.mobileConfig on every call, so the constructor needs it
        // loaded; a null there throws NullPointerException.
        return SessionState.mobileConfig.getGoToMyCardConfig();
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

    public GoToMyCard()
    {
        // Set Attributes
        this.setFeatureType(FeatureType.GoToMyCard);
        this.setFeatureTag(StringResource.GoToMyCard_Title.getResourceValue());
        this.setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }


    /**
     * Package-private, so only code in this package can rebuild a GoToMyCard from a Parcel this
     * way.
     */
    GoToMyCard(Parcel in)
    {
        super(in);
    }
}

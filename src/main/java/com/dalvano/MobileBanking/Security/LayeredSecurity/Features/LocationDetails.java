/*
 * Feature subclass for location details. It sets FeatureType.Locations and uses the locator map
 * title as its tag, with no session config or feature actions involved. Parcelling is Feature's
 * alone.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class LocationDetails extends Feature
{
    //-- PARCELABLE STATIC --//
    public static final Parcelable.Creator<LocationDetails> CREATOR = new LocationDetailsCreator();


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

    public LocationDetails()
    {
        // Set Attributes
        this.setFeatureType(FeatureType.Locations);
        // LocationSearch and LocationSearchOptions set this same type and tag, so only the class
        // tells the three apart.
        this.setFeatureTag(StringResource.LocatorSearchMap_Title.getResourceValue());
    }


    protected LocationDetails(Parcel in)
    {
        super(in);
    }
}

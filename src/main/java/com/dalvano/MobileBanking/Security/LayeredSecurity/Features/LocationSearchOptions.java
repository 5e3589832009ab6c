/*
 * Feature subclass for location search options. It sets FeatureType.Locations and uses the locator
 * map title as its tag, with no config lookup or feature actions. Parcelling is left to Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class LocationSearchOptions extends Feature
{
    //-- PARCELABLE STATIC --//
    public static final Parcelable.Creator<LocationSearchOptions> CREATOR = new LocationSearchOptionsCreator();

    //-- PARCELABLE --//

    @Override
    public final int describeContents()
    {
        return 0;
    }


    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // Writes nothing of its own.
        super.writeToParcel(dest, flags);
    }


    //-- CONSTRUCTOR(S) --//

    public LocationSearchOptions()
    {
        // Set Attributes
        this.setFeatureType(FeatureType.Locations);
        // Identical to the tag LocationSearch sets, so tag and type alone do not distinguish it
        // from LocationSearch.
        this.setFeatureTag(StringResource.LocatorSearchMap_Title.getResourceValue());
    }


    protected LocationSearchOptions(Parcel in)
    {
        super(in);
    }
}

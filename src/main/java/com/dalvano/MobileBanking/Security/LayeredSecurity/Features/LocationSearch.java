/*
 * Feature subclass for location search, built with FeatureType.Locations and the locator map title
 * as its tag. getConfig returns the location-search section of the session config. The constructor
 * itself reads no config and sets no feature actions.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigLocationSearch;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.SessionState;

public class LocationSearch extends Feature
{
    //-- PARCELABLE STATIC --//
    public static final Parcelable.Creator<LocationSearch> CREATOR = new LocationSearchCreator();


    //-- STATIC METHODS --//
    public static MobileConfigLocationSearch getConfig()
    {
        // Reads the static SessionState.mobileConfig on each call and throws NullPointerException
        // if it is null.
        return SessionState.mobileConfig.getLocationSearchConfig();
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

    public LocationSearch()
    {
        // Set Attributes
        this.setFeatureType(FeatureType.Locations);
        // Same type and tag as LocationDetails and LocationSearchOptions.
        this.setFeatureTag(StringResource.LocatorSearchMap_Title.getResourceValue());
    }


    protected LocationSearch(Parcel in)
    {
        super(in);
    }
}

/*
 * Defines the Cardlytics offer-locations screen as a Feature of type Cardlytics, tagged with the
 * location-details title and given the authentication actions from the shared Cardlytics config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CardlyticsOfferLocations extends Feature {
    protected CardlyticsOfferLocations(Parcel in) {
        super(in);
    }

    public CardlyticsOfferLocations(){
        setFeatureType(FeatureType.Cardlytics);
        // The tag is resolved through StringResource when the object is built, so it reflects
        // whatever text the resource holds at that moment.
        setFeatureTag(StringResource.Cardlytics_LocationDetails_Title.getResourceValue());

        setupFeatureActions(Cardlytics.getConfig().getAuthentication().getFeatureActions());
    }

    public static final Parcelable.Creator<CardlyticsOfferLocations> CREATOR = new CardlyticsOfferLocationsCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    /**
     * Returning 0 tells Android that the parcelled data holds no file descriptors or other special
     * objects.
     */
    @Override
    public final int describeContents() {
        return 0;
    }
}

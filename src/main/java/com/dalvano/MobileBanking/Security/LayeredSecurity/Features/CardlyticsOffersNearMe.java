/*
 * Defines the Cardlytics nearby-offers screen as a Feature of type Cardlytics, tagged with the
 * find-nearby-offers text and given the authentication actions from the shared Cardlytics config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CardlyticsOffersNearMe extends Feature {
    protected CardlyticsOffersNearMe(Parcel in) {
        super(in);
    }

    public CardlyticsOffersNearMe(){
        setFeatureType(FeatureType.Cardlytics);
        // Unlike the other Cardlytics screens, the tag comes from a key without a Title suffix,
        // the find-nearby-offers string.
        setFeatureTag(StringResource.Cardlytics_FindNearbyOffers.getResourceValue());

        setupFeatureActions(Cardlytics.getConfig().getAuthentication().getFeatureActions());
    }

    public static final Parcelable.Creator<CardlyticsOffersNearMe> CREATOR = new CardlyticsOffersNearMeCreator();

    /**
     * Writes only the base state; the final modifier stops subclasses from adding fields the
     * Parcel constructor would not read back.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

/*
 * Defines the Cardlytics offer-details screen as a Feature of type Cardlytics, tagged with its
 * localized title and given the authentication actions from the shared Cardlytics config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CardlyticsOfferDetails extends Feature {
    protected CardlyticsOfferDetails(Parcel in) {
        super(in);
    }

    public CardlyticsOfferDetails(){
        setFeatureType(FeatureType.Cardlytics);
        setFeatureTag(StringResource.Cardlytics_OfferDetails_Title.getResourceValue());

        // The actions come from the shared Cardlytics config, so changing its authentication
        // settings changes what this screen requires as well.
        setupFeatureActions(Cardlytics.getConfig().getAuthentication().getFeatureActions());
    }

    /**
     * Android finds this field by the exact name CREATOR when rebuilding the object from a Parcel,
     * so it must stay public and static.
     */
    public static final Parcelable.Creator<CardlyticsOfferDetails> CREATOR = new CardlyticsOfferDetailsCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

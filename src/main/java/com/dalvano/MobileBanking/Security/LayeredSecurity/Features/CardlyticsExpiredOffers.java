/*
 * Expired-offers view of Cardlytics built on Feature directly. The expired-offers string is its
 * tag, no title is set, and the authentication actions come from Cardlytics.getConfig, which reads
 * the loaded mobile config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CardlyticsExpiredOffers extends Feature {

    public CardlyticsExpiredOffers() {
        setFeatureType(FeatureType.Cardlytics);
        setFeatureTag(StringResource.Cardlytics_ProgramSummary_ExpiredOffers.getResourceValue());
        setupFeatureActions(Cardlytics.getConfig().getAuthentication().getFeatureActions());
    }

    // Implementation of Parcelable

    protected CardlyticsExpiredOffers(Parcel in) {
        // Reads back Feature's state only; this class adds no fields.
        super(in);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Final, writing just Feature's fields.
        super.writeToParcel(dest, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CardlyticsExpiredOffers> CREATOR = new CardlyticsExpiredOffersCreator();

}

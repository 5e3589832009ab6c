/*
 * Earned-rewards view of Cardlytics as a direct Feature subclass. Its tag is the rewards-earned
 * string and its actions come from Cardlytics.getConfig, so the mobile config must be loaded
 * first.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CardlyticsEarnedOffers extends Feature {

    public CardlyticsEarnedOffers() {
        setFeatureType(FeatureType.Cardlytics);
        setFeatureTag(StringResource.Cardlytics_ProgramSummary_RewardsEarned.getResourceValue());
        setupFeatureActions(Cardlytics.getConfig().getAuthentication().getFeatureActions());
    }

    // Implementation of Parcelable

    protected CardlyticsEarnedOffers(Parcel in) {
        // Restores only Feature's state, read in the order Feature.writeToParcel wrote it.
        super(in);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public final int describeContents() {
        // Zero: the parcel declares no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<CardlyticsEarnedOffers> CREATOR = new CardlyticsEarnedOffersCreator();

}

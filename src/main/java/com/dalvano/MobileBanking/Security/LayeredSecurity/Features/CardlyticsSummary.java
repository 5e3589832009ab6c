/*
 * Defines the Cardlytics program-summary screen as a Feature of type Cardlytics, tagged with its
 * localized title and given the authentication actions from the shared Cardlytics config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CardlyticsSummary extends Feature {
    /**
     * Delegates the whole restore to Feature, which matches writeToParcel writing nothing beyond
     * the base state.
     */
    protected CardlyticsSummary(Parcel in) {
        super(in);
    }

    /**
     * Type and tag are set first, then the feature actions, all within construction, leaving no
     * later setup step.
     */
    public CardlyticsSummary(){
        setFeatureType(FeatureType.Cardlytics);
        setFeatureTag(StringResource.Cardlytics_ProgramSummary_Title.getResourceValue());

        setupFeatureActions(Cardlytics.getConfig().getAuthentication().getFeatureActions());
    }

    public static final Parcelable.Creator<CardlyticsSummary> CREATOR = new CardlyticsSummaryCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

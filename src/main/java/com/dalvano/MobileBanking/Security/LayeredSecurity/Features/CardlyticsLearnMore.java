/*
 * Defines the Cardlytics learn-more screen as a Feature of type Cardlytics, labelled with its
 * localized title and given the authentication actions from the shared Cardlytics config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CardlyticsLearnMore extends Feature {
    protected CardlyticsLearnMore(Parcel in) {
        super(in);
    }

    public CardlyticsLearnMore(){
        setFeatureType(FeatureType.Cardlytics);
        setFeatureTag(StringResource.Cardlytics_LearnMore_Title.getResourceValue());

        // The config chain is dereferenced without checks, so Cardlytics.getConfig() and its
        // authentication section must be available before this constructor runs.
        setupFeatureActions(Cardlytics.getConfig().getAuthentication().getFeatureActions());
    }

    public static final Parcelable.Creator<CardlyticsLearnMore> CREATOR = new CardlyticsLearnMoreCreator();

    /**
     * Writes nothing after the base class, so the base Parcel constructor reads back all of this
     * object's state.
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

/*
 * Describes the Cardlytics deals feature for layered security. The constructor sets the feature
 * type, uses the localized title as tag, and takes the authentication actions from the Cardlytics
 * part of the deals config. The earned and expired offers features read their actions through the
 * same static getConfig.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigDealsCardlytics;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class Cardlytics extends Feature {

    public Cardlytics() {
        setFeatureType(FeatureType.Cardlytics);
        setFeatureTag(StringResource.Cardlytics_Title.getResourceValue());
        setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }

    // Helper Methods

    public static MobileConfigDealsCardlytics getConfig() {
        // Reads SessionState.mobileConfig on each call, so both it and its deals config must be
        // loaded.
        return SessionState.mobileConfig.getDealsConfig().getCardlyticsConfig();
    }

    // Implementation of Parcelable

    protected Cardlytics(Parcel in) {
        super(in);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Cardlytics> CREATOR = new CardlyticsCreator();

}

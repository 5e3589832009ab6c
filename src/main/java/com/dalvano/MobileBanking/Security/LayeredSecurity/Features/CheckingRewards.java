/*
 * Defines the checking-rewards feature as a Feature of type CheckingRewards, with a localized tag
 * and authentication actions from the checking-rewards section of the deals config in the session
 * state.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigDealsCheckingRewards;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CheckingRewards extends Feature {
    protected CheckingRewards(Parcel in) {
        super(in);
    }

    public CheckingRewards() {
        setFeatureType(FeatureType.CheckingRewards);
        setFeatureTag(StringResource.CheckingRewards_Title.getResourceValue());

        // getConfig walks SessionState.mobileConfig through the deals section, so the session
        // config must be loaded before this constructor runs.
        setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CheckingRewards> CREATOR = new CheckingRewardsCreator();

    /**
     * Static, so callers can read the checking-rewards settings without an instance; the
     * constructor uses it only for the authentication actions.
     */
    public static MobileConfigDealsCheckingRewards getConfig() {
        return SessionState.mobileConfig.getDealsConfig().getCheckingRewardsConfig();
    }
}

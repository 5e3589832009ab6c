/*
 * Models the better-lobby feature: a BetterLobby-type Feature tagged with its title, whose
 * authentication actions come from the better-lobby section of SessionState.mobileConfig.
 * getConfig is read fresh on every call, and the constructor relies on it. Parcelling defers to
 * Feature in both directions, so a restored instance does not consult the session config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigBetterLobby;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class BetterLobby extends Feature {
    public BetterLobby()
    {
        setFeatureType(FeatureType.BetterLobby);
        setFeatureTag(StringResource.BetterLobby_Title.getResourceValue());
        // Needs SessionState.mobileConfig and its better-lobby config to be set; the lookup has no
        // null check.
        setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }

    /**
     * No caching or fallback: each call returns whatever SessionState.mobileConfig holds at that
     * moment.
     */
    public static MobileConfigBetterLobby getConfig() {
        return SessionState.mobileConfig.getBetterLobbyConfig();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray returns an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<BetterLobby> CREATOR = new Parcelable.Creator<BetterLobby>() {
        @Override
        public BetterLobby createFromParcel(Parcel source) {
            return new BetterLobby(source);
        }

        @Override
        public BetterLobby[] newArray(int size) {
            return new BetterLobby[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
    }

    /**
     * Leaves all reading to Feature and does not call setupFeatureActions.
     */
    protected BetterLobby(Parcel in)
    {
        super(in);
    }
}

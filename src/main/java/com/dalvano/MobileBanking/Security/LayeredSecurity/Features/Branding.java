/*
 * Models branding as a Branding-type Feature with no tag and no actions, so building it never
 * reads the session config. getConfig is the one accessor here that tolerates a missing
 * SessionState.mobileConfig, falling back to a default config object. Parcelling defers to
 * Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfig;
import com.dalvano.MobileBanking.Services.Models.MobileConfigBranding;

public class Branding extends Feature {
    public Branding()
    {
        setFeatureType(FeatureType.Branding);
    }

    public static MobileConfigBranding getConfig() {
        // A local copy keeps the null check and the read consistent on the same reference.
        MobileConfig config = SessionState.mobileConfig;
        // With no session config, a new default MobileConfigBranding is returned each call, so
        // changes made to it are not kept.
        if (config != null)
            return config.getBrandingConfig();
        else
            return new MobileConfigBranding();
    }

    /**
     * The creator is a separate class rather than an anonymous one.
     */
    public static final Parcelable.Creator<Branding> CREATOR = new BrandingCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
    }

    protected Branding(Parcel in)
    {
        super(in);
    }
}

/*
 * A Feature subclass for the welcome screen: the constructor sets only type and tag, getConfig
 * reads the welcome settings from the session's mobile config, and parceling defers entirely to
 * Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigWelcome;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class Welcome extends Feature {

    public Welcome() {
        setFeatureType(FeatureType.Welcome);
        // Unlike features that take a Context, the tag here is the localized welcome title from
        // StringResource, and no feature title is set.
        setFeatureTag(StringResource.Welcome_Title.getResourceValue());
    }

    public static MobileConfigWelcome getConfig() {
        // Dereferences the static SessionState.mobileConfig directly, so the config must already
        // be loaded.
        return SessionState.mobileConfig.getWelcomeConfig();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes only Feature's state, matching the Parcel constructor, which reads only through
        // super.
        super.writeToParcel(parcel, flags);
    }

    protected Welcome(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Welcome> CREATOR = new WelcomeCreator();

}

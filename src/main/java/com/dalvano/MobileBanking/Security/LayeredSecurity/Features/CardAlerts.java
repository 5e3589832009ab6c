/*
 * Models the card alerts feature: a CardAlerts-type Feature tagged with its title, whose
 * authentication actions come from the card alerts section of SessionState.mobileConfig via
 * getConfig. Parcelling defers to Feature in both directions, and the Parcel constructor does not
 * read the session config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigCardAlerts;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CardAlerts extends Feature {
    public CardAlerts()
    {
        setFeatureType(FeatureType.CardAlerts);
        setFeatureTag(StringResource.CardAlerts_Title.getResourceValue());
        // Requires SessionState.mobileConfig and its card alerts config; neither is null-checked
        // here.
        setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }

    /**
     * Returns the section from SessionState.mobileConfig on each call, with no caching or default.
     */
    public static MobileConfigCardAlerts getConfig() {
        return SessionState.mobileConfig.getCardAlertsConfig();
    }

    /**
     * Android finds this field by name when unparcelling; newArray yields null-filled arrays of
     * the requested size.
     */
    public static final Parcelable.Creator<CardAlerts> CREATOR = new Parcelable.Creator<CardAlerts>() {
        @Override
        public CardAlerts createFromParcel(Parcel source) {
            return new CardAlerts(source);
        }

        @Override
        public CardAlerts[] newArray(int size) {
            return new CardAlerts[size];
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
     * Sets up no actions; restored state comes only from Feature.
     */
    protected CardAlerts(Parcel in)
    {
        super(in);
    }
}

/*
 * PIN change feature for card control. Its constructor takes authentication actions from the card
 * control config, while the static getConfig and IsEnabled read the separate PIN change config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigPINChange;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CardControlChangePIN extends Feature {

    public CardControlChangePIN() {
        setFeatureType(FeatureType.CardControl);
        setFeatureTag(StringResource.ChangePIN_Title.getResourceValue());
        setupFeatureActions(CardControl.getConfig().getAuthentication().getFeatureActions());
    }

    /**
     * Short-circuits, so below version 2017.4 the PIN config is not read. Example: 2017.3 gives
     * false, and 2018.1 with the PIN config enabled gives true.
     */
    public static boolean IsEnabled() {
        return SessionState.mobileConfig.getApplicationVersionNumber() >= 2017.4D && getConfig().isEnabled();
    }

    /**
     * Returns the PIN change section; the constructor above uses CardControl.getConfig, not this.
     */
    public static MobileConfigPINChange getConfig() {
        return SessionState.mobileConfig.getPINChangeConfig();
    }

    // Implementation of Parcelable

    protected CardControlChangePIN(Parcel in) {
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

    public static final Parcelable.Creator<CardControlChangePIN> CREATOR = new CardControlChangePINCreator();

}

/*
 * Alert preferences screen of card control. It extends Feature directly, not CardControl, yet
 * takes its authentication actions from CardControl's config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CardControlAlertPreferences extends Feature {

    public CardControlAlertPreferences() {
        setFeatureType(FeatureType.CardControl);
        // The localized title serves as tag; no title is set here.
        setFeatureTag(StringResource.CardControl_AlertPreferences_Title.getResourceValue());
        setupFeatureActions(CardControl.getConfig().getAuthentication().getFeatureActions());
    }

    // Implementation of Parcelable

    protected CardControlAlertPreferences(Parcel in) {
        // Restores the state Feature wrote; the read order must match Feature.writeToParcel.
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

    public static final Parcelable.Creator<CardControlAlertPreferences> CREATOR = new CardControlAlertPreferencesCreator();

}

/*
 * Card detail configuration feature extending Feature directly. Its tag is the localized card
 * detail title and its actions come from CardControl's config. The static getFragmentTag exposes
 * the same string without needing an instance.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CardControlCardConfig extends Feature {

    /**
     * Returns the same string the constructor uses as tag; change both together.
     */
    public static String getFragmentTag() {
        return StringResource.CardControl_CardDetail_Title.getResourceValue();
    }

    // Constructors

    public CardControlCardConfig() {
        setFeatureType(FeatureType.CardControl);
        setFeatureTag(StringResource.CardControl_CardDetail_Title.getResourceValue());
        setupFeatureActions(CardControl.getConfig().getAuthentication().getFeatureActions());
    }

    // Implementation of Parcelable

    CardControlCardConfig(Parcel in) {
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

    public static final Parcelable.Creator<CardControlCardConfig> CREATOR = new CardControlCardConfigCreator();

}

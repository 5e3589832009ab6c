/*
 * Merchant state list screen of card control, built on Feature directly. Its tag is the localized
 * list title, and its authentication actions come from CardControl's config, which needs
 * SessionState.mobileConfig loaded.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CardControlMerchantStateList extends Feature {

    public CardControlMerchantStateList() {
        setFeatureType(FeatureType.CardControl);
        setFeatureTag(StringResource.CardControl_MerchantStateList_Title.getResourceValue());
        setupFeatureActions(CardControl.getConfig().getAuthentication().getFeatureActions());
    }

    // Implementation of Parcelable

    protected CardControlMerchantStateList(Parcel in) {
        // Reads back only Feature's state, in the order Feature.writeToParcel wrote it.
        super(in);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Final and adds nothing, so subclasses cannot extend the parcel.
        super.writeToParcel(dest, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CardControlMerchantStateList> CREATOR = new CardControlMerchantStateListCreator();

}

/*
 * Card control feature for a single card's detail screen, sharing the card control title while
 * using its own tag and template path.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class CardControlCardDetail extends CardControl {

    // Constructors

    public CardControlCardDetail(Context context) {
        // Only a Context constructor exists, but the implicit super() still runs CardControl's
        // deprecated no-argument constructor first.
        setFeatureType(FeatureType.CardControl);
        setFeatureTag(context.getString(R.string.FragmentTag_CardControlCardDetail));
        setFeatureTitle(StringResource.CardControl_Title.getResourceValue());
        setupFeatureActions(CardControl.getConfig().getAuthentication().getFeatureActions());
    }

    // Helper Methods

    @Override
    public String getCNTemplateFilePath(Context context) {
        return context.getString(R.string.FilePath_CardControlCardDetail);
    }

    // Implementation of Parcelable

    protected CardControlCardDetail(Parcel in) {
        // The parcel layout is CardControl's; its final writeToParcel leaves no room for fields of
        // this class.
        super(in);
    }

    public static final Parcelable.Creator<CardControlCardDetail> CREATOR = new CardControlCardDetailCreator();

}

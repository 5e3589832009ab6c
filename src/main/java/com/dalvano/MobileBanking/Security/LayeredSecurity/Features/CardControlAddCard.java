/*
 * Card control feature for the add-card screen, with its own tag, title and template path;
 * authentication actions still come from the shared card control config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class CardControlAddCard extends CardControl {

    // Constructors

    @Deprecated
    public CardControlAddCard() {
        // Java first runs CardControl's no-argument constructor implicitly, so type, tag and
        // actions are already set once before these calls set them again.
        setFeatureType(FeatureType.CardControl);
        setFeatureTag(StringResource.CardControl_AddCard_Title.getResourceValue());
        setupFeatureActions(CardControl.getConfig().getAuthentication().getFeatureActions());
    }

    public CardControlAddCard(Context context) {
        setFeatureType(FeatureType.CardControl);
        setFeatureTag(context.getString(R.string.FragmentTag_CardControlAddCard));
        setFeatureTitle(StringResource.CardControl_AddCard_Title.getResourceValue());
        setupFeatureActions(CardControl.getConfig().getAuthentication().getFeatureActions());
    }

    @Override
    public String getCNTemplateFilePath(Context context) {
        return context.getString(R.string.FilePath_CardControlAddCard);
    }

    // Implementation of Parcelable

    protected CardControlAddCard(Parcel in) {
        // Reuses CardControl's parcel layout; writeToParcel is final there, so this class cannot
        // add fields.
        super(in);
    }

    public static final Parcelable.Creator<CardControlAddCard> CREATOR = new CardControlAddCardCreator();

}

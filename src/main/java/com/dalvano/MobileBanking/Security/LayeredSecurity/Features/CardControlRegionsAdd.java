/*
 * Card control feature for the screen that creates a new region, with its own tag and title.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

/**
 * Inherits CardControl's template path and parcel handling, since it overrides neither.
 */
public class CardControlRegionsAdd extends CardControl {

    // Constructors

    public CardControlRegionsAdd(Context context) {
        setFeatureType(FeatureType.CardControl);
        setFeatureTag(context.getString(R.string.FragmentTag_CardControlRegionsAdd));
        setFeatureTitle(StringResource.CardControl_Regions_CreateNewRegion.getResourceValue());
        setupFeatureActions(CardControl.getConfig().getAuthentication().getFeatureActions());
    }

}

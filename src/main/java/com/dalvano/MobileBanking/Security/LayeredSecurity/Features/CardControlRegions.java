/*
 * Card control feature for the regions map screen, with its own tag and title.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

/**
 * Does not override getCNTemplateFilePath, so it inherits CardControl's template path, and it
 * declares no CREATOR of its own.
 */
public class CardControlRegions extends CardControl {

    // Constructors

    public CardControlRegions(Context context) {
        setFeatureType(FeatureType.CardControl);
        setFeatureTag(context.getString(R.string.FragmentTag_CardControlRegions));
        setFeatureTitle(StringResource.CardControl_Locations_RegionsMap_Title.getResourceValue());
        setupFeatureActions(CardControl.getConfig().getAuthentication().getFeatureActions());
    }

}

/*
 * Card control feature for the landing screen, titled with the general card control title and
 * given its own tag and template path.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class CardControlLanding extends CardControl {

    // Constructors

    public CardControlLanding(Context context) {
        // Runs after CardControl's implicit no-argument constructor, which has already set type,
        // tag and actions once.
        setFeatureType(FeatureType.CardControl);
        setFeatureTag(context.getString(R.string.FragmentTag_CardControlLanding));
        setFeatureTitle(StringResource.CardControl_Title.getResourceValue());
        setupFeatureActions(CardControl.getConfig().getAuthentication().getFeatureActions());
    }

    // Helper Methods

    @Override
    public String getCNTemplateFilePath(Context context) {
        return context.getString(R.string.FilePath_CardControlLanding);
    }

}

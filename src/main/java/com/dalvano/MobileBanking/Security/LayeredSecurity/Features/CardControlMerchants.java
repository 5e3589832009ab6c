/*
 * Card control feature for the merchant types screen, with its own tag, title and template path
 * and the shared card control actions.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class CardControlMerchants extends CardControl {

    // Constructors

    public CardControlMerchants(Context context) {
        // CardControl's no-argument constructor has already run implicitly; these calls set type,
        // tag and actions again and add a title.
        setFeatureType(FeatureType.CardControl);
        setFeatureTag(context.getString(R.string.FragmentTag_CardControlMerchantTypes));
        setFeatureTitle(StringResource.CardControl_MerchantTypes_Title.getResourceValue());
        setupFeatureActions(CardControl.getConfig().getAuthentication().getFeatureActions());
    }

    // Helper Methods

    @Override
    public String getCNTemplateFilePath(Context context) {
        return context.getString(R.string.FilePath_CardControlMerchantTypes);
    }

}

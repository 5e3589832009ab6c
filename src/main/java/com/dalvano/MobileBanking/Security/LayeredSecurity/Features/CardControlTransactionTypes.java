/*
 * Card control feature for the transaction types screen, with its own tag, title and template path
 * and the shared card control actions.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

/**
 * Has no Parcel constructor or CREATOR here; the CREATOR reachable through this class is
 * CardControl's.
 */
public class CardControlTransactionTypes extends CardControl {

    // Constructors

    public CardControlTransactionTypes(Context context) {
        // These are set again after the implicit CardControl constructor has run.
        setFeatureType(FeatureType.CardControl);
        setFeatureTag(context.getString(R.string.FragmentTag_CardControlTransactionTypes));
        setFeatureTitle(StringResource.CardControl_TransactionTypes_Title.getResourceValue());
        setupFeatureActions(CardControl.getConfig().getAuthentication().getFeatureActions());
    }

    // Helper Methods

    @Override
    public String getCNTemplateFilePath(Context context) {
        return context.getString(R.string.FilePath_CardControlTransactionTypes);
    }

}

package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

/**
 * Same implicit empty super call as LinkedAccountsAddAccount, so only these setters configure it.
 */
public class LinkedAccountsAddAccountConfirmation extends LinkedAccounts
{
    //-- CONSTRUCTOR(S) --//

    public LinkedAccountsAddAccountConfirmation(Context context)
    {
        // Set Attributes
        this.setFeatureType(FeatureType.LinkedAccountsAddAccountConfirmation);
        this.setFeatureTag(context.getString(R.string.FragmentTag_LinkedAccountsAddAccountConfirmation));
        // Reuses the add-account title, so both screens share one title; the tag tells them apart.
        this.setFeatureTitle(StringResource.LinkedAccounts_AddAccount_Title.getResourceValue());
        this.setupFeatureActions(LinkedAccounts.getConfig().getAuthentication().getFeatureActions());
    }


    //-- CN-Template engine --//

    @Override
    public String getCNTemplateFilePath(Context context)
    {
        return context.getString(R.string.FilePath_LinkedAccountsAddAccountConfirmation);
    }
}

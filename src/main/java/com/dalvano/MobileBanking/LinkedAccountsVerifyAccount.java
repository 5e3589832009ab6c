package com.dalvano.MobileBanking;

import android.content.Context;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LinkedAccounts;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

/**
 * The feature of the screen that verifies a linked account with its two trial deposits. Like
 * LinkedAccountsAddAccount it loads its own template.
 */
public class LinkedAccountsVerifyAccount extends LinkedAccounts
{
    public LinkedAccountsVerifyAccount(Context context)
    {
        this.setFeatureType(FeatureType.LinkedAccountsVerifyAccount);
        this.setFeatureTag(context.getString(R.string.FragmentTag_LinkedAccountsVerifyAccount));
        this.setFeatureTitle(StringResource.LinkedAccounts_VerifyAccount_Title.getResourceValue());
        this.setupFeatureActions(LinkedAccounts.getConfig().getAuthentication().getFeatureActions());
    }

    @Override
    public String getCNTemplateFilePath(Context context)
    {
        return context.getString(R.string.FilePath_LinkedAccountsVerifyAccount);
    }
}

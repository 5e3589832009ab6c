/*
 * Linked-accounts variant for the add-account confirmation step, with its own FeatureType,
 * fragment tag and template path. It reuses the add-account title and the LinkedAccounts
 * authentication actions, and it parcels exactly like LinkedAccounts because that class's
 * parcelling methods are final.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

/**
 * Same implicit empty super call as LinkedAccountsAddAccount's Context constructor, so only these
 * setters configure it.
 */
public class LinkedAccountsAddAccountConfirmation extends LinkedAccounts
{
    //-- PARCELABLE STATIC --//
    public static final Parcelable.Creator<LinkedAccountsAddAccountConfirmation> CREATOR = new LinkedAccountsAddAccountConfirmationCreator();


    //-- CONSTRUCTOR(S) --//

    public LinkedAccountsAddAccountConfirmation(Context context)
    {
        // Set Attributes
        this.setFeatureType(FeatureType.LinkedAccountsAddAccountConfirmation);
        this.setFeatureTag(context.getString(R.string.FragmentTag_LinkedAccountsAddAccountConfirmation));
        // Same title resource as LinkedAccountsAddAccount, so the two show the same title and
        // differ only by type, tag and template.
        this.setFeatureTitle(StringResource.LinkedAccounts_AddAccount_Title.getResourceValue());
        this.setupFeatureActions(LinkedAccounts.getConfig().getAuthentication().getFeatureActions());
    }


    protected LinkedAccountsAddAccountConfirmation(Parcel in)
    {
        // Reads back only what LinkedAccounts wrote, which is Feature state.
        super(in);
    }


    //-- CN-Template engine --//

    @Override
    public String getCNTemplateFilePath(Context context)
    {
        return context.getString(R.string.FilePath_LinkedAccountsAddAccountConfirmation);
    }
}

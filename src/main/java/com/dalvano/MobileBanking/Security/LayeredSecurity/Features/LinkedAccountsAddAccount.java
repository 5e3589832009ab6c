/*
 * Linked-accounts variant for adding an account. It swaps in its own FeatureType, fragment tag,
 * title and template path while reusing the LinkedAccounts authentication actions. Parcelling
 * comes unchanged from LinkedAccounts, whose final writeToParcel writes only Feature state.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

/**
 * Its Context constructor implicitly calls LinkedAccounts(), which sets nothing, so only the
 * attributes set here apply.
 */
public class LinkedAccountsAddAccount extends LinkedAccounts
{
    //-- PARCELABLE STATIC --//
    public static final Parcelable.Creator<LinkedAccountsAddAccount> CREATOR = new LinkedAccountsAddAccountCreator();


    //-- CONSTRUCTOR(S) --//

    public LinkedAccountsAddAccount(Context context)
    {
        // Set Attributes
        this.setFeatureType(FeatureType.LinkedAccountsAddAccount);
        this.setFeatureTag(context.getString(R.string.FragmentTag_LinkedAccountsAddAccount));
        this.setFeatureTitle(StringResource.LinkedAccounts_AddAccount_Title.getResourceValue());
        // Actions come from the parent's config, so both features share one authentication setup.
        this.setupFeatureActions(LinkedAccounts.getConfig().getAuthentication().getFeatureActions());
    }


    protected LinkedAccountsAddAccount(Parcel in)
    {
        super(in);
    }


    //-- CN-Template engine --//

    @Override
    public String getCNTemplateFilePath(Context context)
    {
        // Replaces the parent's path so this feature loads its own template file.
        return context.getString(R.string.FilePath_LinkedAccountsAddAccount);
    }
}
